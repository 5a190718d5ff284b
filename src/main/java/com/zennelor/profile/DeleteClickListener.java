/*
 * Remembers the row position at bind time, so a tap on that row's delete label removes the profile
 * file and the list entry through ProfileAdapter.removeItem.
 */
package com.zennelor.profile;

import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener {
    final ProfileAdapter adapter;
    final int position;

    DeleteClickListener(ProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeItem(position);
    }
}
