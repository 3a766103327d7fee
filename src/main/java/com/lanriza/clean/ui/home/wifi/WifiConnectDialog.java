/*
 * Full-screen dialog for joining a scanned Wi-Fi network with a password. It opens on the before
 * panel showing the network name; ok switches to the after panel with the password field, typing
 * enables connect, and connect hands the shown name and the typed password to WifiProvider. Close
 * dismisses the dialog, and while the keyboard shows, the close button and the frame move up by
 * dp_100.
 */
package com.lanriza.clean.ui.home.wifi;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.utils.WifiProvider;
import com.lanriza.clean.widgets.KeyboardChangeListener;
import com.lanriza.kit.dialog.FullScreenDialog;

public class WifiConnectDialog extends FullScreenDialog<View, ScanResult> {
    @BindView(R.id.colse)
    View close;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.before)
    LinearLayout before;
    @BindView(R.id.after)
    LinearLayout after;
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.connect)
    Button connect;
    @BindView(R.id.frame)
    FrameLayout frameLayout;

    public WifiConnectDialog(Activity activity) {
        super(activity, R.layout.dialog_wifi_connect);
        // clickListener is a field initialiser, so it is already set when the constructor body
        // runs.
        ok.setOnClickListener(clickListener);
        close.setOnClickListener(clickListener);
        connect.setOnClickListener(clickListener);

        KeyboardChangeListener keyboardChangeListener = KeyboardChangeListener.create(activity);
        // The shift runs 50 ms after the keyboard event and is skipped if the activity was
        // destroyed in the meantime.
        keyboardChangeListener.setKeyboardListener((isShow, keyboardHeight) -> editText.postDelayed(() -> {
            if(!activity.isDestroyed()){
                close.setTranslationY(isShow ? -activity.getResources().getDimensionPixelSize(R.dimen.dp_100) : 0);
                frameLayout.setTranslationY(isShow ? -activity.getResources().getDimensionPixelSize(R.dimen.dp_100) : 0);
            }
        },50));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables connect, and clearing the field disables it again.
                if(editText.getText().length()>0){
                    if(!connect.isEnabled()){
                        connect.setEnabled(true);
                    }
                }else{
                    connect.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void setData(ScanResult data) {
        super.setData(data);
        // A network with an empty SSID shows its BSSID instead; connect later sends this shown
        // text.
        name.setText(TextUtils.isEmpty(getData().SSID)?getData().BSSID:getData().SSID );
    }

    View.OnClickListener clickListener = v -> {
        if (v.getId() == R.id.colse) {
            dismiss();
        } else if (v.getId() == R.id.ok) {
            before.setVisibility(View.GONE);
            after.setVisibility(View.VISIBLE);
        } else if(v.getId() == R.id.connect){
            // The name is read back from the text view, so for a network without an SSID the BSSID
            // is what gets passed.
            WifiProvider.get().connectWifiPws(name.getText().toString(), editText.getText().toString());
        }
    };

    /**
     * Both ids are 0; this dialog's buttons are wired in the constructor instead.
     */
    @Override
    protected int getCancelViewId() {
        return 0;
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }
}
