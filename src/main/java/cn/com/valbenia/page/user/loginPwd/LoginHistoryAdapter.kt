/*
 * Lists previously used phone numbers or emails in a RecyclerView and reports a tapped entry to
 * the listener. The type field picks which list both getItemCount and onBindViewHolder read, so
 * type and the matching list should be changed together before the adapter is refreshed.
 */
package cn.com.valbenia.page.user.loginPwd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory

class LoginHistoryAdapter(val mContext:Context, val listener: OnSelectListener): RecyclerView.Adapter<LoginHistoryAdapter.ViewHolder>(){

    var emailList:List<UserEmailHistory>? = null
    var phoneList:List<UserPhoneHistory>? = null
    // 0: phone history, otherwise email history
    var type = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View =  LayoutInflater.from(mContext).inflate(R.layout.item_login_history,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if(type==0){
            // A null list counts as zero rows, so nothing shows until a list is assigned.
            phoneList?.size?: 0
        }else{
            emailList?.size?: 0
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Computed once per bind, so the click lambda sends exactly the text shown in that row.
        val selectStr = if(type==0){
            phoneList?.get(position)?.phoneNumber ?: ""
        }else{
            // A null entry shows as an empty string, and tapping it passes that empty string to
            // onSelect.
            emailList?.get(position)?.email ?: ""
        }

        holder.itemView.findViewById<TextView>(R.id.tvHistory).text = selectStr
        holder.itemView.findViewById<TextView>(R.id.tvHistory).setOnClickListener {
            listener.onSelect(selectStr)
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){

    }


    interface OnSelectListener{
        fun onSelect(selectStr:String)
    }

}
