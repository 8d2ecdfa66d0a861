package unnamed

import cn.com.torrovo.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The slots of the ID-photo upload page: a picked or stored image shows as a picture, another file
 * (pdf, doc) by its type, the blank slot as the "add" picture; a filled slot has a remove button.
 * Taps on the slot (clUpload) and on the remove button (ivClose) go to the item-child listener.
 */
class UploadAdapter : BaseQuickAdapter<UploadItem, BaseViewHolder>(R.layout.item_upload_id) {

    init {
        addChildClickViewIds(R.id.clUpload, R.id.ivClose)
    }

    override fun convert(holder: BaseViewHolder, item: UploadItem) {
        val blank = item.filePath.isNullOrEmpty() && item.uri == null
        val image = item.fileType in listOf("png", "jpg", "jpeg", "bmp")
        holder.setGone(R.id.ivClose, blank)
        holder.setText(R.id.tvUploadFileType, if (blank || image) "" else item.fileType.orEmpty().uppercase())
        when {
            blank -> holder.setImageResource(R.id.ivUploadImage, R.mipmap.publish_photo)
            image -> Glide.with(context).load(item.uri ?: item.filePath).into(holder.getView(R.id.ivUploadImage))
            else -> holder.setImageDrawable(R.id.ivUploadImage, null)
        }
    }
}
