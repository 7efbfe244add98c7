/*
 * Runs a message input bar: a text field with a submit button, an emoji panel paged by icon tabs,
 * and an attach button that leads to photo or location attachments. A global layout listener on
 * the activity's content view measures how far the content shrinks when the soft keyboard appears.
 * That height is saved to default shared preferences and reused as the emoji panel's height, so
 * the panel can take the keyboard's place. The keyboardOpen and emoticonsOpen flags are shared by
 * the click, touch and layout listeners, and the host gets events through InputListener.
 * setListener must be called before the emoji, submit or attach buttons are tapped, because those
 * handlers call the listener without a null check. Picture loading is left to
 * PicturePickerFragment, whose onBitmapReady and onLoadFailed callbacks update the attach button;
 * onActivityResult stores a picked Place, and submit packs text and attachments into a
 * SubmitPayload and then clears the input.
 */
package com.torvevan.microfragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torvevan.R;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.locations.LocationsListActivity;
import com.torvevan.locations.model.LocationAttachment;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmFloat;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;
import unnamed.PermissionRationaleDialog;
import unnamed.AndroidUtils;
import unnamed.ExtraItemAdapter;
import unnamed.EmoticonsPagerAdapter;
import unnamed.EmojiManager;
import io.realm.RealmList;
import org.parceler.Parcels;
import timber.log.Timber;

public class UserInputFragment extends PicturePickerFragment implements OnItemClickListener {

    /**
     * Tab icons, indexed by tab position in onViewCreated; the emoji pager must not report more
     * tabs than this array has entries, or the lookup throws.
     */
    public static final int[] emoticonIcons = new int[] {
            R.drawable.ic_smiles_smile,
            R.drawable.ic_smiles_flower,
            R.drawable.ic_smiles_bell,
            R.drawable.ic_smiles_car,
            R.drawable.ic_smiles_grid
    };

    private ImageButton submitButton;
    private EditText inputText;
    private ImageView attachButton;
    private RelativeLayout emoticonsLayout;
    private ProgressBar attachProgressBar;

    /**
     * Keyboard height in pixels, loaded from preferences (0 if never measured) and used directly
     * as the emoji panel height.
     */
    private int keyboardHeight;
    /**
     * Content view height taken at the first global layout, treated as the no-keyboard baseline; 0
     * means it hasn't been captured yet.
     */
    private int contentHeight;

    private boolean keyboardOpen = false;
    private boolean emoticonsOpen = false;
    private boolean placeIconPinned = false;

    private int accentColor;
    /**
     * Holds one of the AttachState constants. It starts at 0, which matches none of them, so the
     * attach menu only appears once setAttachState(AttachState.NONE) has been called.
     */
    private int attachState;
    /**
     * The activity's content root, set in onActivityCreated and read by the layout listener and
     * syncKeyboardHeight.
     */
    private View contentView;

    private InputListener listener;
    /**
     * Owned here: resetAttachments recycles it, which also happens right after each submit.
     */
    private Bitmap attachedBitmap;

    private LocationAttachment locationAttachment;

    private Place place;

    /**
     * When true, any picked place swaps the attach icon to the place pin, even a place with an id,
     * which otherwise leaves the icon unchanged.
     */
    public void setPlaceIconPinned(boolean placeIconPinned) {
        this.placeIconPinned = placeIconPinned;
    }

    public interface InputListener {
        void onAttachClicked();
        void onSubmit(SubmitPayload payload);
        void onTouchStateChanged(boolean active);
        void onKeyboardStateChanged(boolean visible);
        void onInputTextChanged(Editable text);
    }

    /**
     * Reads the saved keyboard height so the emoji panel can be sized before the keyboard has been
     * seen in this session; useThumbnail is a flag inherited from the picture picker.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        keyboardHeight = prefs.getInt("prefs_keyboard_height", 0);
        useThumbnail = true;
        accentColor = ContextCompat.getColor(getActivity(), R.color.base_blue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_input, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The first tab's icon is tinted here to match the accent tint that onTabSelected applies
        // on later selections.
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(accentColor);

        attachProgressBar = (ProgressBar) view.findViewById(R.id.attach_progress_bar);

        ViewPager pager = (ViewPager) view.findViewById(R.id.emoticons_view_pager);
        EmoticonsPagerAdapter adapter = new EmoticonsPagerAdapter(getChildFragmentManager());
        adapter.setListener(this);
        pager.setAdapter(adapter);

        tabLayout.setupWithViewPager(pager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;

            tab.setIcon(emoticonIcons[i]);
            if (i == 0) {
                Drawable icon = tab.getIcon();
                if (icon != null) {
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable icon = tab.getIcon();
                if (icon != null) {
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Drawable icon = tab.getIcon();
                // A null filter removes the accent tint, so only the selected tab stays colored.
                if (icon != null) icon.setColorFilter(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        inputText = (EditText) view.findViewById(R.id.input_text);
        attachButton = (ImageView) view.findViewById(R.id.input_attach_btn);
        ImageView emoticonsButton = (ImageView) view.findViewById(R.id.input_emoticons_button);
        submitButton = (ImageButton) view.findViewById(R.id.input_submit_btn);
        emoticonsLayout = (RelativeLayout) view.findViewById(R.id.input_emoticons_layout);

        emoticonsButton.setOnClickListener(emoticonsClickListener);
        attachButton.setOnClickListener(attachClickListener);
        submitButton.setOnClickListener(submitClickListener);

        inputText.addTextChangedListener(inputTextWatcher);
        inputText.setOnTouchListener(inputTouchListener);
        // Submit starts gray because the field starts empty; the watcher and setSubmitEnabled
        // change this tint later.
        AndroidUtils.tintImage(getActivity(), submitButton, R.color.base_light_gray);

        // With a saved height the panel is sized now; otherwise it keeps its layout height until
        // syncKeyboardHeight measures the keyboard.
        if (keyboardHeight > 0) {
            applyEmoticonsHeight();
        }

        ImageButton backspace = (ImageButton) view.findViewById(R.id.img_btn_backspace);
        backspace.setOnClickListener(backspaceClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listener is registered here because it needs the activity's content view, and it is
        // removed in onDestroyView so it doesn't outlive this fragment's views.
        super.onActivityCreated(savedInstanceState);

        contentView = getActivity().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onDestroyView() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * Takes the keyboard height as the baseline minus the current content height, e.g. 1800 - 1100
     * = 700 px. It resizes the panel and writes preferences only when the value changed, and skips
     * the write when the fragment is detached.
     */
    private void syncKeyboardHeight() {
        int diff = contentHeight - contentView.getHeight();
        if (keyboardHeight != diff) {
            keyboardHeight = diff;
            applyEmoticonsHeight();
            if (getActivity() != null && isAdded()) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getAppContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("prefs_keyboard_height", keyboardHeight)
                        .apply();
            }
        }
    }

    /**
     * The panel's layout params are cast to RelativeLayout.LayoutParams, so the panel must stay
     * inside a RelativeLayout.
     */
    private void applyEmoticonsHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emoticonsLayout.getLayoutParams();
        params.height = keyboardHeight;
        emoticonsLayout.setLayoutParams(params);
    }

    /**
     * Integer constants starting at 1, so the field's default of 0 matches none of them.
     */
    public static final class AttachState {

        public final static int NONE = 1;
        public final static int PHOTO = 2;
        public final static int LOCATION = 3;

        private final static int[] VALUES = new int[]{
                NONE,
                PHOTO,
                LOCATION
        };

        protected AttachState() {}
    }

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout after registration is assumed to have no keyboard; if the keyboard
            // is already up then, later measurements are taken against a shrunken baseline.
            if (contentHeight == 0) {
                contentHeight = contentView.getHeight();
            } else {
                // A content height drop of more than 128px is taken as the soft keyboard being shown
                int heightDiff = contentHeight - contentView.getHeight();
                // E.g. baseline 1800 and current 1650 gives 150, which counts as open; current
                // 1750 gives 50, which counts as closed.
                if (heightDiff > 128) {
                    onKeyboardOpened();
                } else {
                    onKeyboardClosed();
                }
            }
        }
    };

    /**
     * Measures only on a false-to-true change of keyboardOpen. showKeyboard sets the flag itself
     * before layout catches up, so a keyboard raised through it is not measured here.
     */
    private void onKeyboardOpened() {
        if (!keyboardOpen) {
            syncKeyboardHeight();
            keyboardOpen = true;
        }
    }

    private void onKeyboardClosed() {
        if (keyboardOpen) {
            keyboardOpen = false;
        }
    }

    /**
     * Reports the state before toggling, so the listener learns whether the panel or keyboard was
     * showing at the moment of the tap.
     */
    private final View.OnClickListener emoticonsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onKeyboardStateChanged(emoticonsOpen || keyboardOpen);
            toggleEmoticons();
        }
    };

    public Place getPlace()
    {
        return place;
    }

    public void setPrivateChat(boolean b)
    {
        // Sets keepOriginal, a flag inherited from the picture picker.
        keepOriginal = b;
    }

    /**
     * Returns true only when the emoji panel was open, and closes it as a side effect; an open
     * keyboard alone gives false.
     */
    public boolean isInputActive()
    {
        boolean b = false;

        if (emoticonsOpen) {
            hideEmoticons();
            b = true;
        }

        return b;
    }

    private final View.OnClickListener backspaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends a DEL key-down through an input connection bound to the field, so the editor
            // itself deletes before the cursor as a hardware backspace would.
            BaseInputConnection inputConnection = new BaseInputConnection(inputText, true);
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputConnection.sendKeyEvent(event);
        }
    };

    private final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Empty text is sent as-is. The bitmap in the payload is recycled by clearInput right
            // after onSubmit returns, so the listener must finish with payload.image inside
            // onSubmit.
            listener.onSubmit(new SubmitPayload(
                    inputText.getText().toString(),
                    locationAttachment,
                    attachedBitmap,
                    imageUri,
                    place));
            clearInput();
        }
    };

    private final View.OnClickListener attachClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu opens only in the NONE state with storage permission granted; otherwise
            // permission is requested with request code 3, through the rationale dialog when the
            // platform says one should be shown.
            if (attachState == AttachState.NONE) {
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    showAttachMenu();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity());
                        dialog.setRequestCode(3);
                        dialog.show();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                3);
                    }
                }
            }
            // Runs in every attach state: the panel and keyboard are closed and the listener is
            // told, even when no menu was shown.
            if (emoticonsOpen) {
                hideEmoticons();
            }
            hideKeyboard();
            listener.onAttachClicked();
        }
    };
    private final View.OnTouchListener inputTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On touch-down it reports whether the panel or keyboard was open and then brings up
            // the keyboard. Returning false lets the EditText still handle the touch, e.g. placing
            // the cursor.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.onTouchStateChanged(emoticonsOpen || keyboardOpen);
                }
                showKeyboard();
            }
            return false;
        }
    };
    private final TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The submit tint follows the text only without an attachment; with one it stays
            // active even when the text is empty.
            if (!hasAttachment()) {
                setSubmitEnabled(!TextUtils.isEmpty(s));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emoji spans are sized from the field's text size so they line up with the typed
            // characters.
            EmojiManager.getInstance().addEmojiSpans(getActivity(), s, (int)inputText.getTextSize());
            if (listener != null) {
                listener.onInputTextChanged(s);
            }
        }
    };

    /**
     * Closing the panel brings the keyboard back only if there is text; with an empty field both
     * stay closed. Opening focuses the field first so typing goes there.
     */
    private void toggleEmoticons() {
        if (emoticonsOpen) {
            if (!TextUtils.isEmpty(inputText.getText())) {
                hideEmoticons();
                showKeyboard();
            } else {
                hideEmoticons();
            }
        } else {
            focusInput();
            showEmoticons();
        }
    }

    private void showEmoticons() {
        // The keyboard is hidden at once while the panel appears 70 ms later. The flag is set
        // immediately, so checks made during that delay already see the panel as open.
        emoticonsLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                emoticonsLayout.setVisibility(View.VISIBLE);
            }
        }, 70);
        emoticonsOpen = true;

        hideKeyboard();
    }

    public void hideEmoticons() {
        emoticonsLayout.setVisibility(View.GONE);
        emoticonsOpen = false;
    }

    public void hideKeyboard() {
        // The flag is cleared right away instead of waiting for the layout listener to see the
        // content grow back.
        keyboardOpen = false;
        AndroidUtils.hideKeyboard(getActivity());
    }

    public void showKeyboard() {
        // The panel is hidden first so the keyboard and the panel never both count as open.
        hideEmoticons();
        keyboardOpen = true;
        focusInput();
        AndroidUtils.toggleKeyboard(getActivity());
    }

    public void clearInput() {
        // setText(null) empties the field and fires the watcher; resetAttachments then drops
        // attachments and grays the submit button.
        inputText.setText(null);
        resetAttachments();
    }

    /**
     * Only the tint changes; the click listener stays attached, so a gray submit button still
     * sends on tap.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (!enabled) {
            submitButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.base_light_gray),
                    PorterDuff.Mode.SRC_IN);
        } else {
            submitButton.setColorFilter(null);
        }
    }

    public int getAttachState() {
        return attachState;
    }

    /**
     * NONE clears the tint, any other state grays the button, and LOCATION also hides it.
     */
    public void setAttachState(int attachState) {
        this.attachState = attachState;

        if (attachState == AttachState.NONE) {
            attachButton.setColorFilter(null);
        } else {
            attachButton.setColorFilter(Color.parseColor("#999999"),
                    PorterDuff.Mode.SRC_IN);
        }
        attachButton.setVisibility(attachState == AttachState.LOCATION ? View.GONE : View.VISIBLE);
    }

    private void showAttachMenu() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // The string array needs at least three entries, and a fourth when an attachment exists.
        String[] items = getResources().getStringArray(R.array.add_attachments_array_with_remove);

        List<ExtraItem> extraItems = new ArrayList<>();
        ExtraItem takePhoto = new ExtraItem();
        takePhoto.setErrorMsgTitle(items[0]);
        takePhoto.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
        extraItems.add(takePhoto);

        ExtraItem choosePhoto = new ExtraItem();
        choosePhoto.setErrorMsgTitle(items[1]);
        choosePhoto.setErrorMsgDrawable(R.drawable.ic_attach_photo);
        extraItems.add(choosePhoto);

        ExtraItem chooseLocation = new ExtraItem();
        chooseLocation.setErrorMsgTitle(items[2]);
        chooseLocation.setErrorMsgDrawable(R.drawable.ic_attach_location);
        extraItems.add(chooseLocation);

        if (hasAttachment()) {
            ExtraItem removeAttachment = new ExtraItem();
            removeAttachment.setErrorMsgTitle(items[3]);
            removeAttachment.setErrorMsgDrawable(R.drawable.ic_content_remove);
            extraItems.add(removeAttachment);
        }

        ExtraItemAdapter adapter = new ExtraItemAdapter(extraItems);
        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the list position: 0 and 1 pass a picture source to the inherited
                // picker, 2 opens the location list, and 3 exists only when the remove row was
                // added.
                switch (which) {
                    case 0:
                        selectPictureSource(0);
                        break;
                    case 1:
                        selectPictureSource(1);
                        break;
                    case 2:
                        openLocationPicker();
                        break;
                    case 3:
                        resetAttachments();
                        break;
                }
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Uses request code 1, which onActivityResult handles as a place pick. It is started on an
     * activity, so the result reaches the activity's onActivityResult and gets here only if that
     * activity passes it on.
     */
    private void openLocationPicker() {
        Intent intent = new Intent(getActivity(), LocationsListActivity.class);
        intent.putExtra("select_location", true);
        if (getParentFragment() != null) {
            getParentFragment().getActivity().startActivityForResult(intent, 1);
        } else {
            getActivity().startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // attachedBitmap is taken from the inherited currentBitmap, while the button shows the
        // bitmap argument.
        attachedBitmap = currentBitmap;
        attachProgressBar.setVisibility(View.GONE);
        attachButton.setImageBitmap(bitmap);
        attachButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(final int type) {
        if (getActivity() != null && isAdded() && attachButton != null) {
            attachButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attachProgressBar.setVisibility(View.GONE);
                    attachButton.setImageResource(R.drawable.ic_attach);
                    attachButton.setVisibility(View.VISIBLE);

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    dialogBuilder.setTitle(getString(R.string.dialog_title_error));
                    if (type == 0) {
                        dialogBuilder.setMessage(getString(R.string.dialog_file_not_found));
                    } else {
                        dialogBuilder.setMessage(getString(R.string.dialog_image_big));
                    }
                    dialogBuilder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            }, 400);
        }
    }

    /**
     * Recycling frees the bitmap's pixel memory, so nothing may draw it afterwards. Submit goes
     * gray even if text remains, and the watcher turns it back on with the next edit.
     */
    private void resetAttachments() {
        if (attachedBitmap != null) {
            attachedBitmap.recycle();
            attachedBitmap = null;
        }
        imageUri = null;
        locationAttachment = null;
        place = null;

        VectorDrawableCompat d = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_attach, null);
        attachButton.setImageDrawable(d);
        setSubmitEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For any of them the keyboard returns after 300 ms
        // and submit turns active, including request codes this switch doesn't list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Parcelable placeItem = data.getParcelableExtra("location_item");
                    if (placeItem != null) {
                        // The place arrives wrapped by Parceler under "location_item". A location
                        // attachment is built only when the place has no id; a place with an id is
                        // just kept in place.
                        place = (Place) Parcels.unwrap(placeItem);
                        if (place != null) {
                            if (TextUtils.isEmpty(place.getId())) {

                                final RealmList<RealmFloat> location = place.getLocation();
                                if (location != null && !location.isEmpty()) {
                                    // The location list is read as [latitude, longitude], so it
                                    // needs at least two entries; the attachment gets a fixed zoom
                                    // of 15.
                                    final float lat = location.get(0).getValue();
                                    final float lon = location.get(1).getValue();
                                    Timber.d("LAT: %s / LONG: %s", lat, lon);
                                    locationAttachment = new LocationAttachment(lat, lon, 15f);

                                    attachButton.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                            R.drawable.ic_maps_place));
                                }
                            }
                            if (placeIconPinned) {
                                attachButton.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                                        R.drawable.ic_maps_place));
                            }
                            // Drops the photo references so a picked place replaces a picked
                            // picture in the next payload.
                            imageUri = null;
                            attachedBitmap = null;
                        }
                    }
                    break;
                // For these request codes the button is swapped for a progress bar until
                // onBitmapReady or onLoadFailed restores it, and any location attachment is
                // dropped.
                case 456:
                case 678:
                    locationAttachment = null;
                    attachButton.setVisibility(View.GONE);
                    attachProgressBar.setVisibility(View.VISIBLE);
                    break;
            }

            inputText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 300);

            setSubmitEnabled(true);
        }
    }

    public EditText getInputText() {
        return inputText;
    }

    /**
     * A place without a location attachment does not count, so a picked place that has an id
     * leaves this false.
     */
    private boolean hasAttachment() {
        return attachedBitmap != null || locationAttachment != null;
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(inputText.getText()) || hasAttachment();
    }

    public void insertMention(final String username) {
        if (!inputText.getText().toString().contains("@" + username)) {
            String prefix = inputText.getText().toString().length() > 0 ? " @" : "@";
            inputText.append(prefix + username + " ");
        }
        inputText.requestFocus();
        // Moves the cursor to the end, past the inserted mention.
        inputText.setSelection(inputText.getText().length());
    }

    private void focusInput() {
        inputText.requestFocus();
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public boolean isEmoticonsOpen() {
        return emoticonsOpen;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /** Comments and private chat differ only in that chat keeps the picked picture whole. */
    public enum InputMode { COMMENT, PRIVATE_CHAT }

    public void setInputMode(InputMode mode) {
        // Maps the mode onto setPrivateChat, so PRIVATE_CHAT sets keepOriginal and COMMENT clears
        // it.
        setPrivateChat(mode == InputMode.PRIVATE_CHAT);
    }

    public void setAttachmentsEnabled(boolean enabled) {
        // Only changes visibility, as setAttachState does for LOCATION, so whichever of the two is
        // called last decides.
        attachButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(@Nullable View view, @Nullable Bundle extras) {
        if (extras != null) {
            String unicode = extras.getString("emoticon_unicode_char");
            if (unicode != null) {
                inputText.append(unicode);
                inputText.setSelection(inputText.length());
            }
        }
    }

    /**
     * Holds one submission; image is the fragment's bitmap, which is recycled right after onSubmit
     * returns.
     */
    public static final class SubmitPayload {

        public final String text;
        public final LocationAttachment location;
        public final Bitmap image;
        public final Uri uri;
        public final Place place;

        public SubmitPayload(@NonNull String text, @Nullable LocationAttachment location, @Nullable Bitmap image,
                       @Nullable Uri uri, @Nullable Place place) {
            this.text = text;
            this.location = location;
            this.image = image;
            this.uri = uri;
            this.place = place;
        }

        public int getThumbnailWidth() {
            if (image == null) return 0;
            // Picks an integer scale from the longer side over 130. E.g. 1040x780 gives 8 and a
            // 130x97 thumbnail, while 100x50 gives 0, which is raised to 1, so the thumbnail stays
            // 100x50.
            int scaleFactor = Math.max(1, (int) (Math.max(image.getWidth(), image.getHeight()) / 130f));
            return image.getWidth() / scaleFactor;
        }

        public int getThumbnailHeight() {
            if (image == null) return 0;
            // Uses the same scale as getThumbnailWidth, so both sides shrink by one factor and the
            // aspect ratio is kept up to integer rounding.
            int scaleFactor = Math.max(1, (int) (Math.max(image.getWidth(), image.getHeight()) / 130f));
            return image.getHeight() / scaleFactor;
        }
    }
}
