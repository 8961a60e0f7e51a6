/*
 * Button callbacks for a dialog; CommonMethod's message dialog calls only OnPositive.
 */
package com.app.utils;

public interface DialogActionListener {

    void OnPositive();

    void OnNegative();
}
