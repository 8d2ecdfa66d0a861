/*
 * Lets the user attach up to four identity-document images, one main slot and three extra slots,
 * and submit their paths with the host activity's form data. A click on a slot records its index
 * in imagePosition and opens a camera or picker dialog, whose choice goes to the presenter. When
 * uploadImageFile is later called with a path, the image is shown in the slot remembered at click
 * time and stored in imageMap under that index. Delete buttons clear a slot and its map entry.
 * Confirm turns the map into a comma-separated path list, adds it to the activity's map and calls
 * saveProcess; saveProcessSuccess then moves the activity on. initView must run before submit or
 * saveProcessSuccess, because it sets the activity reference they use.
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
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.page.accountOpen.contract.UpLoadIdContract
import cn.com.valbenia.page.accountOpen.model.UpLoadIdModel
import cn.com.valbenia.page.accountOpen.presenter.UpLoadIdPresenter

class UpLoadIdFragment : BaseFrameFragment<UpLoadIdPresenter, UpLoadIdModel>(),
    UpLoadIdContract.View {

    private var imagePosition: Int = 0//0为主图，1-3为附加图片
    /**
     * Set in initView and null until then; while it is null, submit sends an empty map and
     * saveProcessSuccess does nothing.
     */
    private var proofOfIdentityActivity: ProofOfIdentityActivity? = null
    /**
     * Scratch list rebuilt from imageMap on every submit, so it only reflects the last confirm.
     */
    private var imagePathList = ArrayList<String>()
    /**
     * Maps a slot index to its image path; a slot with no entry counts as empty, and picking again
     * for a filled slot replaces its path.
     */
    private var imageMap = HashMap<Int,String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_up_load_id, container, false)
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle, and nothing is read back from them in this class.
         */
        fun newInstance(): UpLoadIdFragment {
            val fragment = UpLoadIdFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Throws ClassCastException if this fragment is hosted by any other activity.
        proofOfIdentityActivity= activity as ProofOfIdentityActivity
        // The four bullet lines and the starred note come from a shared layout, so their text is
        // set in code for this document type.
        requireView(). findViewById<TextView>(R.id.picture_text1).setText("\u00B7 "+getString(R.string.national_id))
        requireView(). findViewById<TextView>(R.id.picture_text2).setText("\u00B7 "+getString(R.string.state_issued_id_card))
        requireView(). findViewById<TextView>(R.id.picture_text3).setText("\u00B7 "+getString(R.string.military_id_card))
        requireView(). findViewById<TextView>(R.id.picture_text4).setText("\u00B7 "+getString(R.string.immigration_id_with_signature))
        requireView(). findViewById<TextView>(R.id.tv_full_name).setText("*"+getString(R.string.full_name_date_of_birth))
    }

    override fun initListener() {
        super.initListener()
        // Every slot, delete button and the confirm button use this fragment as their listener and
        // are handled in onClick below.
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
            // The main image and its plus icon both target slot 0, so either tap opens the dialog
            // for the same slot.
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
                // Resource 0 clears the drawable, and showing the plus icon and hint again makes
                // the slot look empty, matching the removed map entry.
                requireView(). findViewById<ImageView>(R.id.uploadMainImage).setImageResource(0)
                requireView(). findViewById<ImageView>(R.id.ivPlus).visibility = View.VISIBLE
                requireView(). findViewById<TextView>(R.id.tv_upload).visibility = View.VISIBLE
                requireView(). findViewById<ImageView>(R.id.iv_delete_image).visibility = View.GONE
                imageMap.remove(0)
            }

            R.id.iv_identity_one_image->{
                // Extra slots are reset to the add_line icon rather than cleared, because the same
                // ImageView is the tap target for picking a new image.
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
        // Clearing first keeps repeated confirms from appending duplicate paths.
        if (imagePathList.isNotEmpty()){
            imagePathList.clear()
        }
        imageMap.entries.forEach {
            imagePathList.add(it.value)
        }

         // With no slots filled, only the error text is shown and nothing is sent.
         if (imagePathList.size==0){
            requireView().findViewById<TextView>(R.id.tv_picture_error).visibility=View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.tv_picture_error).visibility=View.INVISIBLE
            //接口调用
            val mapData = proofOfIdentityActivity?.getMapData()
            // Example: slots 0 and 2 holding a.jpg and c.jpg give "a.jpg,c.jpg", in the map's
            // iteration order.
            mapData?.put("poiMethod", "3")
            mapData?.put("idDocFilePathList", imagePathList.joinToString(","))
             // If the activity reference is null, the presenter is still called, with an empty
             // map.
             mPresenter.saveProcess(mapData ?: HashMap())
        }

    }
    override fun showBottomDialog() {
        CameraListDialog(ac).setOnSelectListener(object : CameraListDialog.OnSelectListener {
            override fun onSelect(select: Any) {
                // The choice is matched by its display text: the take-photo label passes 0, and
                // any other choice passes 1.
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
        // Any index other than 0, 1 or 2 falls through to the third extra slot.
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

        // The path is loaded into whichever ImageView the branch above picked.
        GlideEngine.createGlideEngine().loadImage(ac,path,view)
    }

    /**
     * Relies on imagePosition still holding the slot tapped before the dialog opened; a tap on
     * another slot in between sends the image there.
     */
    override fun uploadImageFile(imagePath: String) {

        showImage(imagePath)
        imageMap[imagePosition]=imagePath

    }

    override fun saveProcessSuccess(isFlag: Boolean) {
      // The isFlag argument is ignored, and any success moves the activity to its page index 2.
      proofOfIdentityActivity?.jumpToOtherFragment(2)
    }


}
