// Stand-in for the SweetAlert dialog library (cn.pedant.SweetAlert), written from the app's calls.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog with a title, a message and an OK button (R.id.confirm_button) that dismisses it. Its
 * views exist once it has been shown.
 */
public class SweetAlertDialog extends Dialog {

    /** The only kind the app shows; it is drawn with the green success mark of the layout. */
    public static final int SUCCESS_TYPE = 2;

    private String titleText;
    private String contentText;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sweet_alert_dialog);
        findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setTitleText(titleText);
        setContentText(contentText);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        TextView view = findViewById(R.id.sweet_title);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        TextView view = findViewById(R.id.sweet_content);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }
}
