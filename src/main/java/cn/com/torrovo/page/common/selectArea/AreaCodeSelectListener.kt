/*
 * Turns a tap on a row of the grouped country list into the activity's result. It looks up the
 * tapped entry by group and child index, puts it in the intent extras and closes the picker.
 */
package cn.com.torrovo.page.common.selectArea

import android.os.Bundle
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import unnamed.ifNull

class AreaCodeSelectListener(private val list: List<SelectCountryNumberObj>,private val selectAreaCodeActivity: SelectAreaCodeActivity) : CountryCodeAdapter.ChildClickListener {
    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        // A click whose indexes fall outside the list or the group's entries is ignored, so no
        // result is set and the picker stays open.
        if (groupPosition < list.size && childPosition < list.getOrNull(groupPosition)?.list?.size.ifNull()){
            var bundle = Bundle()
            bundle.putSerializable("select_area_code", list.getOrNull(groupPosition)?.list?.getOrNull(childPosition))
            bundle.putParcelable("select_area_code", list.getOrNull(groupPosition)?.list?.getOrNull(childPosition))
            selectAreaCodeActivity.setResult(10000, selectAreaCodeActivity.intent.putExtras(bundle))
            selectAreaCodeActivity.finish()
        }
    }
}
