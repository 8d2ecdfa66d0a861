/*
 * Runs the transfer screen, where the user picks a source and a destination account from lists
 * held by the presenter, types an amount and starts the transfer. initView reads the "accountCd"
 * extra, labels the source account and asks the presenter for the account list; updateView, which
 * also runs after every source-account choice, resets the destination and amount, queries the
 * source account's orders and installs the amount watcher that enforces the balance and
 * two-decimal limits. Tapping the transfer button hands the amount to the presenter's checkPwd,
 * and onActivityResult then feeds the returned password to goTransfer or closes the screen. Every
 * successful exit sets result 1 and posts TRANSFER_CHANGED on EventBus.
 */
package cn.com.valbenia.page.user.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.common.view.dialog.TransferSuccessDialog
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
转账主页
* */
class TransferActivity : BaseFrameActivity<TransferPresenter, TransferModel>(), TransContract.View {
    /**
     * Keeps the most recently installed amount watcher so that onDestroy can detach it from the
     * amount field.
     */
    var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)

    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.transfer_funds)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTransferFrom).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTransferTo).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGoTransfer).setOnClickListener(this)
        // Stays empty when the activity was started without extras or without the "accountCd" key.
        var accountCd = ""
        intent.extras?.let {
            accountCd = it.getString("accountCd", "")
        }
        // The copy-trading label wins when either the isFromSt extra is true or the stored user is
        // an ST login; otherwise the raw account code is shown, which can be blank.
        if (intent.extras?.getBoolean(
                "isFromSt",
                false
            ) == true || DbManager.getInstance().userInfo.isStLogin
        ) {
            findViewById<TextView>(R.id.tvTransferFrom).text = getString(R.string.copy_trading)
        } else {
            findViewById<TextView>(R.id.tvTransferFrom).text = accountCd
        }
        mPresenter.getTransferAcountList(accountCd)
        // Fills the total with the current amount text, which gives "0.00" when the field is
        // empty.
        showTotalAmount(findViewById<EditText>(R.id.etAmount).text.toString())
        setupUI(findViewById<ConstraintLayout>(R.id.mainlayout))
    }
    /**
     * Walks the whole view tree and puts a keyboard-hiding touch listener on every view except
     * EditTexts, so that touching anywhere outside an input closes the keyboard. Container
     * ViewGroups get the listener as well before their children are visited. The listener returns
     * false, so the touch is not consumed and click listeners still fire.
     */
    fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                hideSoftKeyboard(this@TransferActivity)
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)

                setupUI(innerView)
            }
        }
    }
    /**
     * The keyboard is only hidden when the input method is accepting text; the window token comes
     * from the focused view and is null when nothing has focus.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken,
                0
            )
        }
    }

    /**
     * onResume runs on every return to the screen, so the isRegistered check stops a second
     * registration; unregistering happens only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivLeft -> {
                finish();
            }

            R.id.tvTransferFrom -> {

                showTransferFromDialog()

            }

            R.id.tvTransferTo -> {

                showTransferToDialog()

            }
            R.id.tvGoTransfer -> {

                // The transfer is only started when ClickUtil.isFastClick returns true, and the
                // trimmed amount text goes to the presenter unchanged.
                if (ClickUtil.isFastClick()) {
                    val amount = findViewById<EditText>(R.id.etAmount).text.toString().trim()
                    mPresenter.checkPwd(amount)
                }
            }
        }
    }

    //更新UI
    @SuppressLint("SetTextI18n")
    override fun updateView() {

        // The source label shows the account's name when its mt4AccountType is "5" and its code
        // otherwise.
        findViewById<TextView>(R.id.tvTransferFrom).text =
            if (mPresenter.selectFromAcount?.mt4AccountType.equals("5")) {
                mPresenter.selectFromAcount?.name.toString()
            } else {
                mPresenter.selectFromAcount?.code.toString()
            }
        mPresenter.queryTransferAcctOrder(mPresenter.selectFromAcount?.code.toString())
        // Any change of source account clears the chosen destination label and the typed amount.
        findViewById<TextView>(R.id.tvTransferTo).text = null
        findViewById<EditText>(R.id.etAmount).setText(null)
        // Appends the source currency in parentheses, for example "(USD)", or empty parentheses
        // when there is no currency.
        findViewById<TextView>(R.id.tvCurrencyType).text =
            getString(R.string.total_amount) + " (" + (mPresenter.selectFromAcount?.currency
                ?: "") + ')'
        textWatcher = object : CustomTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the total for every keystroke using the raw text, with a null sequence
                // treated as empty.
                var totalamount: CharSequence? = s
                if (s == null) {
                    totalamount = ""
                }
                showTotalAmount(totalamount.toString())
            }

            // Applies the amount rules in order: an empty field is left alone, a negative
            // available balance clears the field with a toast, an amount above the balance is
            // replaced by the balance text, and more than two decimals are trimmed. For example,
            // with a balance of "100.5", typing "200" clears the field and appends "100.5". Each
            // edit made here fires the watcher again, and the new text then passes the check.
            override fun afterTextChanged(edt: Editable) {
                val str = edt.toString()
                if (TextUtil.isEmpty(str)) {
                    return
                }

                val available_balance = mPresenter.selectFromAcount?.availableBalance
                var availableBalance = StringToNumberUtil.StringToDouble(available_balance)

                if (availableBalance < 0.0) {
                    edt.clear()
                    ToastUtils.showToast(getString(R.string.The_transfer_amount_than))
                    return
                }

                if (StringToNumberUtil.StringToDouble(str) > StringToNumberUtil.StringToDouble(
                        available_balance
                    )
                ) {
                    edt.clear()
                    edt.append(available_balance)

                    return
                }
                // A missing dot (-1) or a leading dot (0) skips the decimal trimming, so ".555" is
                // not shortened.
                val pos = str.indexOf(".")
                if (pos <= 0) {
                    return
                }
                // For "12.345", pos is 2 and 6 - 2 - 1 = 3 digits follow the dot, so the character
                // at index 5 is deleted, giving "12.34". Only one character goes per pass; the
                // deletion re-runs the watcher for any extra digits.
                if (str.length - pos - 1 > 2) edt.delete(pos + 3, pos + 4)

                // A trailing dot such as "12." skips the formatted refresh; onTextChanged has
                // already shown the total for this text.
                if (str.endsWith(".")) return

                showTotalAmount(str)
            }
        }
        findViewById<EditText>(R.id.etAmount).addTextChangedListener(textWatcher)

    }


    override fun showMaxAmont() {
    }

    //显示总额度
    @SuppressLint("SetTextI18n")
    fun showTotalAmount(totalamount: String) {
        // An empty string shows "0.00"; any other text goes through DataUtil.format with 2 decimal
        // places.
        findViewById<TextView>(R.id.tvAmount).text =
            if (TextUtils.isEmpty(totalamount)) "0.00" else DataUtil.format(
                totalamount,
                2,
                false
            )

    }

    /**
     * 获取可转出账户
     */
    override fun showTransferFromDialog() {
        // With no source list loaded yet, tapping does nothing, whereas the destination picker
        // shows a toast in that case.
        val fromMT4AccountList = mPresenter.fromMT4AccountList
        if (fromMT4AccountList == null) return

        // The dialog title is the copy-trading label for an ST login and otherwise whatever the
        // source field currently shows.
        val dialog = CommonListDialog(
            this,
            if (DbManager.getInstance().userInfo.isStLogin) getString(R.string.copy_trading) else findViewById<TextView>(
                R.id.tvTransferFrom
            ).text.toString()
        )
        dialog.setCommonData(fromMT4AccountList)
            .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                override fun onSelect(select: Any) {

                }

                // The chosen entry becomes the presenter's source account, the destination and
                // amount are cleared, and onFromAcountSelect runs before updateView so that the
                // refresh sees the presenter's updated state.
                override fun onClickOkayBtn(select: Any) {
                    val entity = select as TransferAcountInfo
                    mPresenter.selectFromAcount = entity
                    findViewById<TextView>(R.id.tvTransferFrom).text = entity.name

                    findViewById<TextView>(R.id.tvTransferTo).text = null
                    findViewById<EditText>(R.id.etAmount).setText(null)

                    mPresenter.selectFromAcount?.currency = entity.currency
                    mPresenter.selectFromAcount?.availableBalance = entity.availableBalance

                    mPresenter.onFromAcountSelect()
                    updateView()
                }

            })
            .show()
    }

    /*
    获取转账目标账户
    * */
    override fun showTransferToDialog() {
        // A null or empty destination list shows the no-account toast instead of opening the
        // dialog.
        val toMT4AccountList = mPresenter.toMT4AccountList
        if (toMT4AccountList == null || toMT4AccountList.isEmpty()) {
            ToastUtils.showToast(resources.getString(R.string.no_account_list))
            return
        }
        val dialog = CommonListDialog(
            this,
            if (DbManager.getInstance().userInfo.isStLogin) getString(R.string.copy_trading) else findViewById<TextView>(
                R.id.tvTransferFrom
            ).text.toString()
        )
        dialog.setCommonData(toMT4AccountList)
            .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                override fun onSelect(select: Any) {

                }

                // Picking a destination only stores it and updates its label; the typed amount is
                // left as it is.
                override fun onClickOkayBtn(select: Any) {
                    val entity = select as TransferAcountInfo
                    mPresenter.selectToAcount = entity
                    findViewById<TextView>(R.id.tvTransferTo).text = entity.name


                }


            })
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked. Result 1 carries the "payPwd" extra (empty if it is missing)
        // into goTransfer, result 3 closes the screen the same way a confirmed success does, and
        // any other code is ignored.
        if (resultCode == 1) {
            var pwd = ""
            data?.extras?.let {
                pwd = it.getString("payPwd", "")
            }
            mPresenter.goTransfer(pwd)
        } else if (resultCode == 3) {
            setResult(1, intent)
            EventBus.getDefault().post(Constants.TRANSFER_CHANGED)
            finish()
        }
    }

    /**
     * The amount is filled into the complete_transfer text. Confirming sets result 1, posts
     * TRANSFER_CHANGED so other subscribers can react, and closes the screen.
     */
    override fun showTransferSuccessDialog(amount: String) {
        TransferSuccessDialog(
            this,
            getString(R.string.transferred_successfully),
            getString(R.string.complete_transfer, amount),
            object : TransferSuccessDialog.OnConfirmListener {
                override fun onConfirm() {
                    setResult(1, intent)
                    EventBus.getDefault().post(Constants.TRANSFER_CHANGED)
                    finish()
                }

            },
            showDelete = false
        )
            .show()
    }

    /**
     * A single-button error dialog whose button listener does nothing further.
     */
    override fun showTransferErrorDialog() {
        ErrorDialog(this)
            .setTitle(resources.getString(R.string.something_went_wrong))
            .singleButton(true)
            .setMsg(resources.getString(R.string.unable_to_transfer))
            .setButtonListener { }
            .show()
    }

    /**
     * The amount watcher is detached only if updateView ever installed one.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (textWatcher != null) {
            findViewById<EditText>(R.id.etAmount).removeTextChangedListener(textWatcher)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
    }


}
