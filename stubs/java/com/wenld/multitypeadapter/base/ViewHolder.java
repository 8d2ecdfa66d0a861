// Stand-in for multitypeadapter (com.wenld.multitypeadapter): not served by the registry; only the members this app calls.
package com.wenld.multitypeadapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
