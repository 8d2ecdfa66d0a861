/*
 * Collects up to four proof-of-address images, a main slot and three extra slots, and submits
 * their paths with the form data held by ProofAddressActivity. It reuses the identity-upload
 * layout, presenter and model. A slot tap stores its index in imagePosition and opens a camera or
 * picker dialog, whose choice is passed to the presenter; a later uploadImageFile call shows the
 * image in that remembered slot and records the path in imageMap. Delete buttons empty a slot and
 * drop its entry. Confirm joins the stored paths with commas into the activity's map under
 * poaDocFilePathList, calls saveProcess, and a success callback advances the activity. The
 * activity reference is only assigned in initView, so initView must run first.
 */
package cn.com.valbenia.page.accountOpen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.GlideEngine
import cn.com.valbenia.common.view.dialog.CameraListDialog
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.contract.UpLoadIdContract
import cn.com.valbenia.page.accountOpen.model.UpLoadIdModel
import cn.com.valbenia.page.accountOpen.presenter.UpLoadIdPresenter

class UploadDocumentFragment : BaseFrameFragment<UpLoadIdPresenter, UpLoadIdModel>(),
    UpLoadIdContract.View {

    private var imagePosition: Int = 0//0为主图，1-3为附加图片
    /**
     * Null until initView runs; while it is null, submit sends an empty map and saveProcessSuccess
     * has no effect.
     */
    private var proofAddressActivity: ProofAddressActivity? = null
    /**
     * Rebuilt from imageMap at each confirm.
     */
    private var imagePathList = ArrayList<String>()
    /**
     * Keys are slot indexes 0 to 3, and removing a key is what marks a slot empty for submit.
     */
    private var imageMap = HashMap<Int,String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same layout as the identity upload screen; its labels are adjusted in initView.
        return inflater.inflate(R.layout.fragment_up_load_id, container, false)
    }

    companion object {
        fun newInstance(): UploadDocumentFragment {
            val fragment = UploadDocumentFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        // The cast throws ClassCastException under any host other than ProofAddressActivity.
        proofAddressActivity= activity as ProofAddressActivity
        requireView(). findViewById<TextView>(R.id.picture_text1).setText("\u00B7 "+getString(R.string.bank_statement))
        requireView(). findViewById<TextView>(R.id.picture_text2).setText("\u00B7 "+getString(R.string.utility_bills))
        requireView(). findViewById<TextView>(R.id.picture_text3).setText("\u00B7 "+getString(R.string.letter_issued_by_third_party_comply))
        // Only three document types are listed here, so the fourth bullet line from the shared
        // layout is hidden.
        requireView(). findViewById<TextView>(R.id.picture_text4).visibility=View.GONE
        requireView(). findViewById<TextView>(R.id.tv_full_name).setText("*"+getString(R.string.poa_document_must_not_be_older_than_3_months_))    }
    override fun initListener() {
        super.initListener()
        // All slot, delete and confirm views use this fragment as their click listener and are
        // handled in onClick.
        requireView(). findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.uploadMainImage).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.ivPlus).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_one).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_two).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_three).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_delete_image).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_one_image).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_two_image).setOnClickListener(this)
        requireView(). findViewById<ImageView>(R.id.iv_identity_three_image).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when (view?.id) {

            // Tapping the main image or its plus icon both select slot 0.
            R.id.uploadMainImage,R.id.ivPlus->{
                imagePosition=0
                showBottomDialog()
            }
            R.id.iv_identity_one->{
                imagePosition=1
                showBottomDialog()
            }
            R.id.iv_identity_two->{
                imagePosition=2
                showBottomDialog()
            }
            R.id.iv_identity_three->{
                imagePosition=3
                showBottomDialog()
            }
            R.id.iv_delete_image->{
                // Clearing with resource 0 and restoring the plus icon and upload hint puts the
                // main slot back in its empty look, in step with removing key 0.
                requireView(). findViewById<ImageView>(R.id.uploadMainImage).setImageResource(0)
                requireView(). findViewById<ImageView>(R.id.ivPlus).visibility = View.VISIBLE
                requireView(). findViewById<TextView>(R.id.tv_upload).visibility = View.VISIBLE
                requireView(). findViewById<ImageView>(R.id.iv_delete_image).visibility = View.GONE
                imageMap.remove(0)
            }

            R.id.iv_identity_one_image->{
                // Extra slots show add_line again because the same view is tapped to choose a new
                // image.
                requireView(). findViewById<ImageView>(R.id.iv_identity_one).setImageResource(R.mipmap.add_line)
                requireView(). findViewById<ImageView>(R.id.iv_identity_one_image).visibility = View.GONE
                imageMap.remove(1)
            }
            R.id.iv_identity_two_image->{
                requireView(). findViewById<ImageView>(R.id.iv_identity_two).setImageResource(R.mipmap.add_line)
                requireView(). findViewById<ImageView>(R.id.iv_identity_two_image).visibility = View.GONE
                imageMap.remove(2)
            }
            R.id.iv_identity_three_image->{
                requireView(). findViewById<ImageView>(R.id.iv_identity_three).setImageResource(R.mipmap.add_line)
                requireView(). findViewById<ImageView>(R.id.iv_identity_three_image).visibility = View.GONE
                imageMap.remove(3)
            }

            R.id.tv_confirm -> {
                submit()
            }

        }
    }
    private fun submit() {
        // Emptying the list first means a second confirm does not resend paths from the first.
        if (imagePathList.isNotEmpty()){
            imagePathList.clear()
        }
        imageMap.entries.forEach {
            imagePathList.add(it.value)
        }

        // With no images, only the error text appears and the presenter is not called.
        if (imagePathList.size==0){
            requireView().findViewById<TextView>(R.id.tv_picture_error).visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the space of the error text in the layout.
            requireView().findViewById<TextView>(R.id.tv_picture_error).visibility=View.INVISIBLE
            //接口调用
            val mapData = proofAddressActivity?.getMapData()
             // Unlike the identity screen, no method field is added, only the joined paths; for
             // example, slots 0 and 1 holding x.png and y.png give "x.png,y.png".
             mapData?.put("poaDocFilePathList", imagePathList.joinToString(","))
            // A missing activity still results in a saveProcess call, with an empty map.
            mPresenter.saveProcess(mapData ?: HashMap())
        }

    }



    override fun showBottomDialog() {
        CameraListDialog(ac).setOnSelectListener(object : CameraListDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                // The selection is compared with the take-photo string: a match passes 0 to the
                // presenter, and anything else passes 1.
                if (select == resources.getString(R.string.take_photo)) {
                    mPresenter.onSelectMethod(0)
                } else {
                    mPresenter.onSelectMethod(1)
                }
            }
        }).show()
    }

    private fun showImage(path: String) {

        var view: ImageView
        // Slot 3 and any unexpected index share the final branch.
        when (imagePosition) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.ivPlus).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_upload).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_delete_image).visibility = View.VISIBLE
                view = requireView().findViewById(R.id.uploadMainImage)
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_identity_one_image).visibility = View.VISIBLE
                view = requireView().findViewById(R.id.iv_identity_one)
            }

            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_identity_two_image).visibility = View.VISIBLE
                view = requireView().findViewById(R.id.iv_identity_two)
            }

            else -> {
                requireView().findViewById<ImageView>(R.id.iv_identity_three_image).visibility = View.VISIBLE
                view = requireView().findViewById(R.id.iv_identity_three)
            }
        }


        // Loads the picked path into the ImageView chosen above.
        GlideEngine.createGlideEngine().loadImage(ac,path,view)
    }

    /**
     * The view is updated before the path is stored, and both use the current imagePosition, so a
     * re-pick for a filled slot overwrites it.
     */
    override fun uploadImageFile(imagePath: String) {

        showImage(imagePath)
        imageMap[imagePosition]=imagePath

    }
    override fun saveProcessSuccess(isFlag: Boolean) {
        // Success always sends the activity to index 2, whatever isFlag holds.
        proofAddressActivity?.jumpToOtherFragment(2)
    }

}
