/*
 * Click callbacks for list rows; onObjectClick also passes the row's contact.
 */
package com.app.utils;

import android.view.View;

import com.app.model.ContactDTO;

public interface OnRecyclerClick {

    void onClick(int pos, View view, int type);

    void onObjectClick(int pos, View view, int type, ContactDTO contact);
}
