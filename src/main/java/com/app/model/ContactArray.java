/*
 * Gson wrapper whose only field reads the JSON array under the key data into a list of Number, and
 * a missing key leaves the list null.
 */
package com.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactArray
{
    @SerializedName("data")
    @Expose
    private ArrayList<Number> contactDTOS;

    public ArrayList<Number> getContactDTOS() {
        return contactDTOS;
    }

    public void setContactDTOS(ArrayList<Number> contactDTOS) {
        this.contactDTOS = contactDTOS;
    }
}
