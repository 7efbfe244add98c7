/*
 * Runs an emoji picker panel that takes the soft keyboard's place under a text field. The
 * constructor links tabs to a pager of emoji pages, tints the selected tab's icon and sizes the
 * panel to the stored keyboard height. bindEditText must be called before the panel is shown or
 * backspace is pressed, since it sets the field and the input connection those steps use.
 * showAfterKeyboardHide hides the keyboard and reveals the panel after a short delay; tapping the
 * field hides the panel again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torvevan.R;
import com.torvevan.microfragments.UserInputFragment;

public final class EmoticonPanel {
    private final View panel;
    /**
     * Created in bindEditText; the backspace button sends delete keys through it, so binding must
     * come first.
     */
    private BaseInputConnection inputConnection;
    private EditText editText;
    private boolean panelVisibleFlag;
    /**
     * Height in pixels; only values above 100 are ever applied.
     */
    private int panelHeight;
    /**
     * Its window token is used to hide the soft keyboard.
     */
    private final View anchor;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the panel, so
     * construction must happen on a looper thread such as the main thread.
     */
    private final Handler handler = new Handler();
    private final int accentColor;

    /**
     * Starts with the visibility flag false.
     */
    public EmoticonPanel(Fragment fragment, View panel, View anchor){
        this(fragment,panel, anchor, false);
    }

    /**
     * The fragment must implement OnItemClickListener, or the cast below throws ClassCastException,
     * and it must be attached, because getActivity is used.
     */
    private EmoticonPanel(Fragment fragment, View panel, View anchor, boolean isVisible) {
        this.panel  = panel;
        this.anchor = anchor;
        // Resolved through the fragment's activity, so the fragment must be attached when this
        // runs.
        accentColor = ContextCompat.getColor(fragment.getActivity(), R.color.base_blue);


        final TabLayout tabLayout = (TabLayout) panel.findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_blue));

        final ViewPager emoticonsPager = (ViewPager) panel.findViewById(R.id.emoticons_view_pager);
        // The child fragment manager ties the emoji pages to the fragment's lifecycle.
        EmoticonsPagerAdapter vpAdapter = new EmoticonsPagerAdapter(fragment.getChildFragmentManager());
        // Emoji clicks from every page are sent to the fragment.
        vpAdapter.setListener((OnItemClickListener) fragment);
        emoticonsPager.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(emoticonsPager);

        // Each tab takes its icon from the static array by position, so the array needs at least
        // as many entries as the pager has pages. Tab 0 is tinted here because the selection
        // listener is added only afterwards and never sees the first selection.
        for(int i = 0; i < tabLayout.getTabCount(); i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null) {
                tab.setIcon(UserInputFragment.emoticonIcons[i]);
                if(i == 0){
                    Drawable icon = tab.getIcon();
                    if(icon != null) {
                        icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }

        // SRC_IN recolours the icon's visible pixels with the accent colour; removing the filter
        // on unselect brings back the icon's own colours.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable icon = tab.getIcon();
                if(icon != null){
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Drawable icon = tab.getIcon();
                if(icon != null){
                    icon.setColorFilter(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        setPanelVisibleFlag(isVisible);
        this.panel.findViewById(R.id.img_btn_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only a key-down for KEYCODE_DEL through the field's input connection, so
                // each click deletes the way the delete key would.
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // The stored keyboard height is only applied when above 100 px; for example, 80 leaves the
        // layout's own height in place.
        panelHeight = EmojiManager.getKeyboardHeight(this.panel.getContext());
        setPanelHeight(panelHeight);
    }

    /**
     * Call this function to bind the edittext which will be used for inputting emojis
     * @param editText - Editext object
     */
    public void bindEditText(EditText editText){
        // Tapping the field hides the panel so the keyboard can take its place.
        this.editText = editText;
        this.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // After every edit, emoji spans are applied to the whole text, sized to the
                // field's text size in pixels cut to an int, e.g. 42.7f gives 42.
                EmojiManager.getInstance().addEmojiSpans(
                        panel.getContext(), editable,
                        (int)EmoticonPanel.this.editText.getTextSize());
            }
        });
        inputConnection = new BaseInputConnection(this.editText, true);
    }

    /**
     * Hides the panel if showing
     * @return - True if hiding was executed
     */
    public boolean hideIfShowing() {
        // Returns true only when the panel was visible and has now been hidden, so a caller can
        // tell whether the call took effect.
        if (isPanelShown()) {
            setPanelShown(false);
            return true;
        }
        return false;
    }

    /** Set the panel height with pixel units **/
    private void setPanelHeight(int panelHeightPixels) {
        // Values of 100 px or less are ignored and the current height is kept.
        if (panelHeightPixels > 100) {
            this.panelHeight = panelHeightPixels;
            // LinearLayout params assume the panel sits inside a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
            panel.setLayoutParams(params);
        }
    }

	/** Set the panel fragment visibility */
    private void setPanelShown(boolean isVisible) {

        // Focus goes to the field first so that emoji input lands in it; this needs bindEditText
        // to have run.
        if (isVisible && !editText.hasFocus()) {
            editText.requestFocus();
        }

        panel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides without changing focus, unlike setPanelShown.
     */
    public void hidePanel(){
        panel.setVisibility(View.GONE);
    }

	/** Check if panel currently showing. */
	private boolean isPanelShown() {
		// Only GONE counts as hidden, so INVISIBLE is reported as shown.
		return panel.getVisibility() != View.GONE;
	}
	
	/** Shows the panel after hiding the soft keyboard, or hides it if already showing */
	public void showAfterKeyboardHide(Activity activity){
		// When hidden, the keyboard is closed first and the panel appears 200 ms later, giving the
		// keyboard time to close before the panel takes its space. When shown, the panel is hidden
		// at once.
		if(!isPanelShown()){
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(anchor.getWindowToken(),0);

            handler.postDelayed(new Runnable() {
                public void run() {
                    setPanelShown(true);
                }
            }, 200);

		}else{
			setPanelShown(false);
		}
	}

	private void setPanelVisibleFlag(boolean isVisible) {
		// Only records the value passed to the constructor.
		if (this.panelVisibleFlag != isVisible) {
			this.panelVisibleFlag = isVisible;
		}
	}

}
