/*
 * Screen that offers two buttons: one opens the system location settings and the other dismisses
 * the screen. Both buttons close this activity. Null checks on the buttons let a layout that omits
 * either button still open.
 */
package com.torvevan.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.torvevan.R;
import com.torvevan.YLActivity;

public class PermissionsActivity extends YLActivity implements View.OnClickListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permissions);

    Button settingsBtn = (Button) findViewById(R.id.btn_go_to_settings);
    if (settingsBtn != null) settingsBtn.setOnClickListener(this);

    Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
    if (cancelBtn != null) cancelBtn.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_go_to_settings:
        // The activity finishes right after launching settings, so returning from settings lands
        // on the previous screen.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 17);
        finish();
        break;

      case R.id.btn_cancel:
        finish();
        break;
    }
  }
}
