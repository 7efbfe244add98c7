/*
 * Shows one user's profile screen. It has a collapsing header with avatar, blurred backdrop,
 * follower and photo counts, and a three-tab pager, plus follow, chat, block, report and share
 * actions. onCreate resolves the profile user from its arguments or the local Realm. onViewCreated
 * binds the views and then either fetches the user from the server or, when offline, applies the
 * cached block flag. userCallback hands the server result to showUser, which refreshes the header
 * and ends in updateFollowState and updateBlockedState. Sticky EventBus events link it to other
 * screens while it is started, and every transaction here uses the Realm owned by the hosting
 * RealmActivity.
 */
package com.torvevan.user.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.BlockUserResponse;
import com.torvevan.api.torvevan.response.user.UserFavoriteResponse;
import com.torvevan.chat.ChatActivity;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.eventbus.user.EventChangeUserProfileTab;
import com.torvevan.eventbus.user.EventUserBlocked;
import com.torvevan.eventbus.user.UserProfileChanged;
import com.torvevan.eventbus.user.UserProfileTabChanged;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.gallery.GalleryActivity;
import com.torvevan.photo.PhotoBrowserActivity;
import com.torvevan.photo.realm.Photo;
import com.torvevan.user.EditProfileActivity;
import com.torvevan.user.FollowersActivity;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;
import com.torvevan.views.ViewPagerFix;
import com.torvevan.views.utils.AlphaForegroundColorSpan;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import unnamed.ProfilePagerAdapter;
import unnamed.AccountManager2;
import unnamed.PhotoCache;
import unnamed.ListDialog;
import unnamed.AndroidUtils;
import unnamed.BlurUtil;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.ContentFlagger;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmResults;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Acts as its own pager listener to report tab changes, and as the click handler for the avatar,
 * pictures, followers, chat and follow views.
 */
public class ProfileFragment extends TorveVanFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Auth token of the current user, passed to every user-service call; stays null when onCreate
	 * finds no current user.
	 */
	private String token;
	private ViewPagerFix pager;
	private TabLayout tabs;
	private TextView galleryCountView;
	/**
	 * Profile subject, replaced by showUser on each server response; it may be a Realm-managed
	 * object, a parcelled copy, or a bare object holding only the id.
	 */
	private User user;
	/**
	 * Id of the shown profile, fixed in onCreate and used for requests, reports, Realm queries and
	 * extras even after user is replaced.
	 */
	private String profileUserId;
	private String displayName;
	private TextView followersCountView;
	private boolean isMyProfile;
	private UserAvatarView avatarView;
	private ProfilePagerAdapter pagerAdapter;
	/**
	 * One icon per pager tab, indexed by tab position in setupTabIcons, so the tab count must stay
	 * at most three.
	 */
	private final int[] tabIcons = { R.drawable.ic_tab_profile_about, R.drawable.ic_tab_profile_feed, R.drawable.ic_tab_profile_comments };
	/**
	 * Realm instance owned by the hosting activity; it is neither opened nor closed here.
	 */
	private Realm realm;
	private View chatButton;
	private View followButton;
	/**
	 * Latest getUser call, kept so onStop can cancel it while it is in flight.
	 */
	private Call<User> userCall;
	private ImageView followIcon;
	private TextView followText;
	private TextView blockedMessageView;
	private MenuItem blockMenuItem;
	private FrameLayout blockedWrapper;
	private View picturesLayout;
	private View followersLayout;
	private DisplayMetricsHelper screenMetrics;
	private ImageView blurredImage;
	private View header;
	private CurrentUser currentUser;
	/**
	 * Last app-bar offset seen, used to skip callbacks whose offset has not changed.
	 */
	private int scrollOffset;
	/**
	 * Toolbar title text; while it is null the custom toolbar title is never set.
	 */
	private SpannableString titleSpan;
	private TextView usernameView;
	private boolean isAnonymous;
	/**
	 * Guards against launching the photo browser twice from quick avatar taps; reset in onStop.
	 */
	private boolean photoOpening = false;
	/**
	 * Set once a UserProfileChanged event has reloaded the profile, so that onDestroy re-posts the
	 * event for other screens.
	 */
	private boolean profileChanged = false;

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// The host must be a RealmActivity. Taking the Realm here, before onCreate, matters
		// because onCreate already queries it.
		realm = ((RealmActivity) context).getRealm();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		screenMetrics = new DisplayMetricsHelper(getActivity());

		currentUser = getCurrentUser();

		Bundle args = getArguments();
		if (args != null) {
			// Lookup order: a parcelled User under key_user_object wins. Otherwise the userId
			// argument is resolved through a cached PostAuthor, then a cached User, and finally a
			// new User holding only the id, so user is non-null whenever either key is present.
			Parcelable userParcelable = args.getParcelable("key_user_object");
			if (userParcelable != null) {
				this.user = Parcels.unwrap(userParcelable);
			}
			else if (args.containsKey("userId")) {
				String userId = args.getString("userId");
				Timber.d("USER ID: %s", userId);
				PostAuthor author = realm.where(PostAuthor.class).equalTo("userId", userId).findFirst();
				if (author != null) {
					user = User.getUserFromAuthor(author);
				}
				// Also reached when an author exists but getUserFromAuthor yields null.
				if (user == null) {
					user = realm.where(User.class).equalTo("userId", userId).findFirst();
					if (user == null) {
						user = new User();
						user.setUserId(args.getString("userId"));
					}
				}
			}
			if (user != null) {
				profileUserId = user.getUserId();
			}
			// Without a current user, token, isAnonymous, isMyProfile and displayName keep their
			// defaults, so the screen behaves as another user's profile.
			if (currentUser != null) {
				token = currentUser.getToken();
				String currentUserId = currentUser.getUserId();
				this.isAnonymous = currentUser.isUserAnonymous();
				// Own-profile detection is a plain id match; for example, current id "42" and
				// profile id "42" give true, and a null profileUserId gives false.
				this.isMyProfile = currentUserId.equals(profileUserId);
				// The own profile shows a fixed label instead of the full name, and showUser
				// leaves that label alone.
				this.displayName = isMyProfile ? getResources().getString(R.string.profile_my_profile) : user.getFullname();
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup,
							 final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_profile,
				viewGroup, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		header = view.findViewById(R.id.header);

		final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_action_bar_back);

		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

		final TextView toolbarTitleView = (TextView) view.findViewById(R.id.toolbar_title);

		final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);

		final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
		// The built-in collapsing title is turned off; the custom toolbar_title view fades in
		// instead as the bar collapses.
		collapsingToolbarLayout.setTitleEnabled(false);
		if (!TextUtils.isEmpty(displayName)) {
			titleSpan = new SpannableString(displayName);
		}
		// A single span instance is reused and re-applied with a new alpha on each offset change.
		final AlphaForegroundColorSpan alphaForegroundColorSpan = new AlphaForegroundColorSpan(Color.WHITE);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
				// verticalOffset runs from 0 when fully expanded to minus the total scroll range
				// when collapsed. With a range of 300 and an offset of -150, absPercentage is 0.5,
				// so the header and the title are both at half opacity; at -300 the header is
				// invisible and the title opaque.
				if (scrollOffset != verticalOffset) {
					final int scrollingRange = appBarLayout.getTotalScrollRange();
					final float absPercentage = Math.abs(verticalOffset) / (float) scrollingRange;
					header.setAlpha(1f - absPercentage);
					scrollOffset = verticalOffset;
					alphaForegroundColorSpan.setAlpha(absPercentage);
					if (titleSpan != null) {
						// Setting the span and text again is what makes the TextView redraw with
						// the new alpha.
						titleSpan.setSpan(alphaForegroundColorSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						toolbarTitleView.setText(titleSpan);
					}
				}
			}
		});

		usernameView = (TextView) view.findViewById(R.id.username);
		usernameView.setText(displayName);

		if (titleSpan != null) {
			// Start with a fully transparent title, matching the expanded header at offset 0.
			alphaForegroundColorSpan.setAlpha(0f);
			titleSpan.setSpan(alphaForegroundColorSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			toolbarTitleView.setText(titleSpan);
		}

		final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) {
			// Clearing the action bar title leaves only the custom title view visible.
			actionBar.setTitle(null);
		}

		avatarView = (UserAvatarView) view.findViewById(R.id.user_avatar);
		avatarView.setOnClickListener(this);
		if (user != null) {
			// The placeholder shows until showUser loads the real avatar.
			avatarView.getTarget().setImageResource(user.getPlaceholderAvatarResId());
		}
		blurredImage = (ImageView) view.findViewById(R.id.blurred_image);
		picturesLayout = view.findViewById(R.id.pictures_layout);
		picturesLayout.setOnClickListener(this);
		tabs = (TabLayout) view.findViewById(R.id.tabs);
		pager = (ViewPagerFix) view.findViewById(R.id.pager);
		galleryCountView = (TextView) view.findViewById(R.id.lbl_gallery_count);

		pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), user);
		// A limit of 3 keeps all tab fragments alive, so switching tabs does not recreate them.
		pager.setOffscreenPageLimit(3);
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(this);
		tabs.setupWithViewPager(pager);
		// Tabs are created by setupWithViewPager, so icons can only be set after it.
		setupTabIcons();
		followersCountView = (TextView) view.findViewById(R.id.followers_count);

		chatButton = view.findViewById(R.id.btn_chat);
		chatButton.setOnClickListener(this);
		// Chat stays disabled until updateBlockedState decides whether either side has blocked the
		// other.
		chatButton.setEnabled(false);
		chatButton.setFocusable(false);
		chatButton.setClickable(false);
		followButton = view.findViewById(R.id.btn_follow);
		followButton.setOnClickListener(this);
		followIcon = (ImageView) view.findViewById(R.id.user_profile_follow_icon);
		followText = (TextView) view.findViewById(R.id.user_profile_follow_text);
		blockedMessageView = (TextView) view.findViewById(R.id.user_blocked);
		blockedWrapper = (FrameLayout) view.findViewById(R.id.blocked_wrapper);

		followersLayout = view.findViewById(R.id.followers_layout);
		followersLayout.setOnClickListener(this);
		CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) header.getLayoutParams();

		// The own profile has no follow or chat buttons, so the header shrinks to 230dp.
		if (isMyProfile) {
			view.findViewById(R.id.user_profile_buttons_layout).setVisibility(View.GONE);
			layoutParams.height = (int) screenMetrics.dpToPx(230f);
		}

		// Online, the server response drives showUser and the block state. Offline, only the block
		// flag of the locally resolved user is applied, which needs user to be non-null here.
		if (NetworkUtils.isOnline()) {
			loadUser(token, profileUserId);
		} else {
			updateBlockedState(user.isBlockedFromMe());
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 300 comes from the edit-profile menu action and request 400 from the pictures
		// tap in onClick.
		if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("reason", 2);
			getActivity().setResult(Activity.RESULT_OK, intent);
		} else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
			// After the gallery returns, the profile reloads only when the photo cache marks a
			// refresh as pending.
			if (PhotoCache.getInstance().isRefreshing()) {
				loadUser(token, profileUserId);
			}
		} else {
			// Any other request code is passed on to the pager's child fragments.
			pagerAdapter.forwardActivityResult(requestCode, resultCode, data);
		}
		getActivity().setResult(resultCode);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Guards the getString calls below, which need an attached fragment.
		if (!isAdded()) return;
		if (isMyProfile) {
			inflater.inflate(R.menu.profile_mine, menu);
		} else {
			inflater.inflate(R.menu.profile_other_user, menu);
			// Only set for other users' profiles. showUser checks it for null because the first
			// response can arrive before the menu is built.
			blockMenuItem = menu.findItem(R.id.action_block);
			if (user != null) {
				blockMenuItem.setTitle(user.isBlockedFromMe() ?
						getString(R.string.ab_action_unblock) : getString(R.string.ab_action_block));
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
		case R.id.action_edit:
			startActivityForResult(new Intent(getActivity(), EditProfileActivity.class), 300);
			break;
		case R.id.action_report:
			showReportDialog();
			break;
		case R.id.action_block:
			// The one menu item toggles: a blocked user gets an unblock request, anyone else a
			// block request.
			if (user.isBlockedFromMe()) {
				unblockUser2();
			} else {
				blockUser3();
			}
			break;
		case R.id.action_share_profile:
			ShareUtils.shareProfile(getActivity());
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	private void showReportDialog() {
		ListDialog dialog = new ListDialog(getContext());
		// The chosen index i both picks the reason text from block_user_dialog_array and is sent
		// to reportUser2.
		dialog.setItems(getResources().getStringArray(R.array.block_user_dialog_array),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialogInterface, final int i) {
						if (user != null) {
							// The message holds the display name, the id and the reason text,
							// separated by blank lines using the platform line separator; the
							// avatar URL is appended when present.
							String message = "Report profile user: " + displayName +
									" id: " + profileUserId + System.getProperty("line.separator") +
									System.getProperty("line.separator") +
									getResources()
									.getStringArray(R.array.block_user_dialog_array)[i] +
									System.getProperty("line.separator") +
									System.getProperty("line.separator");
							if (!TextUtils.isEmpty(user.getAvatar())) {
								message = message.concat(" Avatar: " + user.getAvatar());
							}
							new ContentFlagger(getContext()).reportUser2(profileUserId, i, message, 0);
						}
					}
				});
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the own profile reacts on resume, using PhotoCache flags. If loaded is set, only
		// the blurred backdrop is redrawn. If refreshing is set, the user is fully reloaded.
		// Otherwise the stored current user's counts are copied onto user and shown.
		if (isMyProfile) {
			if (PhotoCache.getInstance().isLoaded()) {
				loadBlurredAvatar();
				final Intent intent = new Intent();
				intent.putExtra("reason", 2);
				getActivity().setResult(Activity.RESULT_OK, intent);
				// Clearing the flag stops the next resume from repeating this work.
				PhotoCache.getInstance().setLoaded(false);
			} else if (PhotoCache.getInstance().isRefreshing()) {
				loadUser(token, profileUserId);
				PhotoCache.getInstance().setRefreshing(false);
			} else {
				CurrentUser currentUser = getCurrentUser();
				if (currentUser != null) {
					final Count counts = currentUser.getCounts();
					if (counts != null) {
						realm.executeTransaction(new Realm.Transaction() {
							@Override
							public void execute(final Realm realm) {
								// copyToRealm makes the counts a managed object before they are
								// attached to user, inside the transaction that Realm requires for
								// writes.
								user.setCounts(realm.copyToRealm(counts));
							}
						});
						showUser(user);
					}
				}
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Reset so the avatar can open the photo browser again after returning.
		photoOpening = false;
		if (userCall != null) {
			// Cancelling keeps userCallback from handling a response for a stopped fragment.
			userCall.cancel();
		}
		// Pairs with registerSticky in onStart, so events are only handled while the fragment is
		// started.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (profileChanged) {
			// Re-posted as sticky so that screens registering later also learn the profile
			// changed.
			EventBus.getDefault().postSticky(new UserProfileChanged());
		}
	}

	/**
	 * Switches to the second tab (index 1) and consumes the sticky event so a later registration
	 * does not replay it.
	 */
	public void onEventMainThread(final EventChangeUserProfileTab event) {
		if (isAdded() && pagerAdapter != null) {
			pager.setCurrentItem(1);
		}
		EventBus.getDefault().removeStickyEvent(event);
	}

	/**
	 * Reloads from the server and consumes the sticky event; the flag makes onDestroy pass the
	 * change on.
	 */
	public void onEventMainThread(final UserProfileChanged event) {
		Timber.d("USER PROFILE CHANGED");
		loadUser(token, profileUserId);
		profileChanged = true;
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			// registerSticky also delivers any sticky events posted while this fragment was
			// stopped.
			EventBus.getDefault().registerSticky(this);
		}
	}

	/**
	 * Defers the Picasso load to the next layout pass, because the resize needs the measured
	 * height of blurredImage; with no activity nothing is scheduled.
	 */
	private void loadBlurredAvatar() {
		if (getActivity() != null) {
			blurredImage.getViewTreeObserver()
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if (user != null) {
								final String avatar = user.getAvatar();
								if (!TextUtils.isEmpty(avatar)) {
									Picasso.with(getActivity())
											.load(avatar)
											.centerCrop()
											.resize(screenMetrics.getScreenWidth(), blurredImage.getHeight())
											.into(blurTarget);
								}
							}
							// removeOnGlobalLayoutListener exists only from API 16; older devices
							// use the deprecated name.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								blurredImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							} else {
								blurredImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						}
					});
			PhotoCache.getInstance().setLoaded(false);
		}
	}

	/**
	 * Stores the given user and refreshes the menu title, name, pager, backdrop, avatar, counts,
	 * follow state and block state from it. A null user is stored but changes no view.
	 */
	private void showUser(final User user) {
		this.user = user;
		if (this.user != null) {
			if (!isMyProfile && blockMenuItem != null) {
				blockMenuItem.setTitle(this.user.isBlockedFromMe() ?
						getString(R.string.ab_action_unblock) : getString(R.string.ab_action_block));
			}
			displayName = this.user.getFullname();
			// For other users, the name label and toolbar span follow the latest full name; the
			// new span gets its alpha on the next app-bar offset change.
			if (!TextUtils.isEmpty(displayName) && !isMyProfile) {
				titleSpan = new SpannableString(displayName);
				usernameView.setText(displayName);
			}
			pagerAdapter.setUser(this.user);
			// The avatar URL is captured here and read later by the layout listener.
			String avatar = this.user.getAvatar();
			blurredImage.getViewTreeObserver()
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// This listener removes itself after the first layout pass.
							if (ProfileFragment.this.user != null && !TextUtils.isEmpty(avatar)) {
								Picasso.with(getActivity())
										.load(avatar)
										.centerCrop()
										.resize(screenMetrics.getScreenWidth(), blurredImage.getHeight())
										.into(blurTarget);
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								blurredImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							} else {
								blurredImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						}
					});
			// The followers label shows getTotalToFavorites, and the pictures label further down
			// shows getTotalPhotos.
			followersCountView.setText(String.valueOf(this.user.getTotalToFavorites()));
			int placeholderAvatarResId = this.user.getPlaceholderAvatarResId();
			// An empty avatar URL goes straight to the placeholder; otherwise Picasso shows the
			// placeholder while loading and on error.
			if (!TextUtils.isEmpty(avatar)) {
				Picasso.with(getActivity())
						.load(avatar)
						.placeholder(placeholderAvatarResId)
						.error(placeholderAvatarResId)
						.into(avatarView.getTarget());

			} else {
				avatarView.getTarget().setImageResource(placeholderAvatarResId);
			}
			galleryCountView.setText(String.valueOf(this.user.getTotalPhotos()));
			updateFollowState(this.user.isUserIsFavorite());
			// The block state is applied last so it can dim and disable the views just refreshed.
			updateBlockedState(this.user.isBlockedFromMe());
		}
	}

	private void setupTabIcons() {
		if (tabs != null) {
			for (int i = 0; i < tabs.getTabCount(); i++) {
				TabLayout.Tab tab = tabs.getTabAt(i);
				if (tab != null) {
					tab.setIcon(tabIcons[i]);
				}
			}
		}
	}

	private void loadUser(final String token, final String profileUserId) {
		// Each call replaces userCall, so only the latest request can be cancelled in onStop.
		userCall = ServiceClient.getInstance().getUsersService().getUser(token, profileUserId);
		userCall.enqueue(userCallback);
	}

	private void blockUser3() {
		ServiceClient.getInstance()
				.getUsersService()
				.blockUser(token, profileUserId)
				.enqueue(new WrappedCallback<BlockUserResponse>() {
					@Override
					public void onResponse(final Response<BlockUserResponse> response) {
						final BlockUserResponse body = response.body();
						// Success is judged by AndroidUtils.isSuccessResponse on the body's
						// success field; any other outcome, including failure, leaves the UI
						// unchanged.
						if (body != null && AndroidUtils.isSuccessResponse(body.getSuccess())) {
							if (isAdded()) {
								blockMenuItem.setTitle(R.string.ab_action_unblock);
								Toast.makeText(getActivity(), getString(R.string.toast_user_blocked), Toast.LENGTH_SHORT)
										.show();
								updateBlockedState(true);
							}
							// Posted even when the fragment is detached, and sticky so that later
							// screens still see it.
							EventBus.getDefault().postSticky(new EventUserBlocked());
						}
					}

					@Override
					public void onFailure(final Throwable t, final RequestError error) {

					}
				});

	}

	private void unblockUser2() {
		ServiceClient.getInstance()
				.getUsersService()
				.unblockUser(token, profileUserId)
				.enqueue(new WrappedCallback<ResponseBody>() {
					@Override
					public void onResponse(final Response<ResponseBody> response) {
						if (isAdded()) {
							// The unblock reply is read as raw text, and any non-empty body
							// containing "success" counts as success.
							String bodyString = AndroidUtils.readBody(response.body());
							Timber.i("BODY STRING UNBLOCK: %s", bodyString);
							if (!TextUtils.isEmpty(bodyString) && bodyString.contains("success")) {
								updateBlockedState(false);
								// showUser re-applies the stored flag, which updateBlockedState
								// has just set to false, and refreshes the header.
								showUser(user);
								blockMenuItem.setTitle(R.string.ab_action_block);
								Toast.makeText(getActivity(), getString(R.string.toast_user_unblocked), Toast.LENGTH_SHORT)
										.show();
							} else {
								showError((RequestError) null);
							}
						}
					}

					@Override
					public void onFailure(final Throwable t,
										  final RequestError response) {
						if (isAdded()) {
							showError(response);
						}
					}
				});
	}

	@Override
	public void onPageScrollStateChanged(final int state) {

	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset,
							   final int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(final int position) {
		// Sticky, so listeners registered after the swipe still get the last selected position.
		EventBus.getDefault().postSticky(new UserProfileTabChanged(position));
	}

	private void updateFollowState(boolean isFavorite) {
		// A favorite shows the followed icon with unfollow text; otherwise the follow icon and
		// text show.
		followIcon.setImageResource(isFavorite ? R.drawable.ic_user_profile_followed : R.drawable.ic_user_profile_follow);
		followText.setText(isFavorite ? getString(R.string.profile_unfollow) : getString(R.string.profile_follow));
	}

	// Blocked in either direction: dim and disable the profile actions and drop the user's cached feed posts.
	private void updateBlockedState(boolean isBlockedMe) {
		// blockedFinal keeps the caller's flag (the viewer blocked this user), and that is what
		// gets persisted. The local isBlockedMe is widened to also cover the user having blocked
		// the viewer. For example, with an argument of false and user.isBlockedMe() true, the "has
		// blocked you" text shows and the views are disabled, yet blockedFromMe is stored as
		// false.
		final boolean blockedFinal = isBlockedMe;
		if (isBlockedMe) {
			blockedMessageView.setText(getString(R.string.profile_user_blocked));
		} else {
			isBlockedMe = user.isBlockedMe();
			if (isBlockedMe) {
				blockedMessageView.setText(getString(R.string.user_has_blocked_you));
			}
		}
		// Blocked views drop to 70% opacity.
		final float alpha = isBlockedMe ? 0.7f : 1.0f;
		// Persists the flag on user in a synchronous transaction, before the views change.
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(final Realm realm) {
				user.setBlockedFromMe(blockedFinal);
				realm.copyToRealmOrUpdate(user);
			}
		});
		chatButton.setAlpha(alpha);
		chatButton.setEnabled(!isBlockedMe);
		chatButton.setFocusable(!isBlockedMe);
		chatButton.setClickable(!isBlockedMe);
		followButton.setAlpha(alpha);
		followButton.setEnabled(!isBlockedMe);
		followButton.setFocusable(!isBlockedMe);
		followButton.setClickable(!isBlockedMe);
		avatarView.setEnabled(!isBlockedMe);

		picturesLayout.setAlpha(alpha);
		picturesLayout.setEnabled(!isBlockedMe);
		picturesLayout.setClickable(!isBlockedMe);
		followersLayout.setAlpha(alpha);
		followersLayout.setEnabled(!isBlockedMe);
		followersLayout.setClickable(!isBlockedMe);

		blockedMessageView.setVisibility(isBlockedMe ? View.VISIBLE : View.GONE);
		blockedWrapper.setVisibility(isBlockedMe ? View.VISIBLE : View.GONE);
		if (isBlockedMe) {
			// The blocked overlay fades in over 300 ms.
			ObjectAnimator animator = ObjectAnimator.ofFloat(blockedWrapper, "alpha", 0f, 1f);
			animator.setDuration(300L);
			animator.start();

			// Runs on a background Realm, so the cached posts vanish without blocking the UI. Each
			// post's message items and author are deleted before the post itself, while the post's
			// links can still be read.
			realm.executeTransactionAsync(new Realm.Transaction() {
				@Override
				public void execute(final Realm realm) {
					RealmResults<FeedPost> feedPosts =
							realm.where(FeedPost.class)
									.equalTo("author.userId", profileUserId)
									.findAll();
					if (!feedPosts.isEmpty()) {
						Timber.d("FEED POSTS TO DELETE: %s", feedPosts.size());
						for (FeedPost post : feedPosts) {
							final FeedMessage message = post.getMessage();
							if (message != null) {
								Timber.d("DELETE: %s", message.getMessage());
								message.deleteItemsFromRealm();
							}
							PostAuthor author = post.getAuthor();
							if (author != null) {
								author.deleteFromRealm();
							}
							post.deleteFromRealm();
						}
					}
				}
			});
		}
		// Pager and tabs hide together while blocked.
		pager.setVisibility(isBlockedMe ? View.GONE : View.VISIBLE);
		tabs.setVisibility(!isBlockedMe ? View.VISIBLE : View.GONE);
	}

	/**
	 * Handles getUser. Nothing happens once the fragment is detached or the body is null, and a
	 * body with an empty userId is shown as an error.
	 */
	private final WrappedCallback<User> userCallback = new WrappedCallback<User>() {
		@Override
		public void onResponse(final Response<User> response) {
			if (isAdded()) {
				final User responseUser = response.body();
				if (responseUser != null) {
					if (!TextUtils.isEmpty(responseUser.getUserId())) {
						if (isMyProfile) {
							// For the own profile, the fresh server fields are copied onto the
							// stored current user and saved, so onResume and other screens read
							// the same counts.
							currentUser.setCounts(responseUser.getCounts());
							currentUser.setSocialNetwork(responseUser.getSocialNetwork());
							currentUser.setLastPhotos(responseUser.getLastPhotos());
							currentUser.setPhoto(responseUser.getPhoto());
							currentUser.setSocialProfiles(responseUser.getSocialProfiles());
							AccountManager2.getInstance().saveCurrentUser(currentUser);
						}
						showUser(responseUser);
					} else {
						ProfileFragment.this.showError((RequestError) null);
					}
				}
			}
		}

		@Override
		public void onFailure(final Throwable t, final RequestError response) {
			if (isAdded()) {
				// On failure, the own profile is rebuilt from the stored current user. Other
				// profiles get an error and the placeholder avatar, checked with isValid because a
				// managed user may have been deleted.
				if (isMyProfile && currentUser != null) {
					showUser(User.getCurrentUser(currentUser));
				} else {
					ProfileFragment.this.showError(response);
					if (user != null && user.isValid()) {
						avatarView.getTarget().setImageResource(user.getPlaceholderAvatarResId());
					}
				}
			}
		}
	};

	/**
	 * Follow responses update the button only when success equals "success", using the server's
	 * isFavorite value rather than a local toggle.
	 */
	private final WrappedCallback<UserFavoriteResponse> favoriteCallback =
			new WrappedCallback<UserFavoriteResponse>() {
				@Override
				public void onResponse(final Response<UserFavoriteResponse> response) {
					if (isAdded()) {
						final UserFavoriteResponse body = response.body();
						if (body != null) {
							if ("success".equals(body.getSuccess())) {
								updateFollowState(body.isFavorite());
							}
						}
					}
				}

				@Override
				public void onFailure(final Throwable t, final RequestError response) {
					if (isAdded()) {
						showError(response);
					}
				}
			};

	/**
	 * Picasso holds Targets only weakly, so this one is kept in a field to stay alive until the
	 * bitmap arrives.
	 */
	private final Target blurTarget = new Target() {
		@Override
		public void onBitmapLoaded(final Bitmap bitmap, final com.squareup.picasso.Picasso.LoadedFrom source) {
			if (isAdded()) {
				try {
					// Start invisible, blur with radius 25, then fade to 20% opacity over 200 ms
					// so the backdrop stays faint behind the header.
					ViewCompat.setAlpha(blurredImage, 0f);
					blurredImage.setImageBitmap(BlurUtil.blur(getActivity(), bitmap, 25f));
					blurredImage.animate().alpha(0.2f).setDuration(200L)
							.setInterpolator(new DecelerateInterpolator()).start();
				} catch (Exception e) {
					// Blur errors are logged and leave the backdrop unchanged.
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onBitmapFailed(final Drawable errorDrawable) {

		}

		@Override
		public void onPrepareLoad(final Drawable placeHolderDrawable) {

		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_avatar:
			// Anonymous viewers get ApiLoginRequiredEvent instead, as with the followers, chat and
			// follow actions; the pictures action has no such check.
			if (!isAnonymous) {
				if (!TextUtils.isEmpty(user.getAvatarOriginal()) && !photoOpening) {
					photoOpening = true;
					Intent intent = new Intent(getActivity(), PhotoBrowserActivity.class);
					ArrayList<Photo> photos = new ArrayList<>();
					photos.add(user.getPhoto());
					// The photo browser reads the single profile photo from PhotoCache under
					// profileUserId, starting at position 0.
					PhotoCache.getInstance().putPhotos(profileUserId, photos);
					intent.putExtra("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION", 0);
					intent.putExtra(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", profileUserId);
					intent.putExtra("data_source", 123);
					getActivity().startActivity(intent);
				}
			} else {
				EventBus.getDefault().post(new ApiLoginRequiredEvent());
			}
			break;
		case R.id.pictures_layout:
			Intent intent = new Intent(getActivity(), GalleryActivity.class);
			intent.putExtra(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", Parcels.wrap(user));
			// Started from the activity with request 400, matching the gallery branch of
			// onActivityResult.
			getActivity().startActivityForResult(intent, 400);
			break;
		case R.id.followers_layout:
			if (!isAnonymous) {
				intent = new Intent(view.getContext(), FollowersActivity.class);
				intent.putExtra("initial_tab", 0);
				// Follower counts are passed only from a valid user that has counts; otherwise
				// FollowersActivity gets just the user id and initial tab 0.
				if (user != null && user.isValid()) {
					Count counts = user.getCounts();
					if (counts != null) {
						intent.putExtra("followers_count", counts.getToFavorites());
						intent.putExtra("following_count", counts.getFavorites());
					}
				}
				intent.putExtra("selected_user_id", profileUserId);
				startActivity(intent);
			} else {
				EventBus.getDefault().post(new ApiLoginRequiredEvent());
			}
			break;
		case R.id.btn_chat:
			if (user != null) {
				if (!isAnonymous) {
					// The chat screen receives only the id, so the ChatUser is upserted into Realm
					// first.
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(final Realm realm) {
							realm.copyToRealmOrUpdate(ChatUser.getChatUser(user));
						}
					});
					Intent intent1 = new Intent(getActivity(), ChatActivity.class);
					intent1.putExtra("chat_user", profileUserId);
					intent1.putExtra("from_profile", true);
					startActivity(intent1);
				} else {
					EventBus.getDefault().post(new ApiLoginRequiredEvent());
				}
			}
			break;
		case R.id.btn_follow:
			if (!isAnonymous) {
				// An offline tap shows a toast and sends no request.
				if (NetworkUtils.isOnline()) {
					ServiceClient.getInstance()
							.getUsersService()
							.favorite(token, profileUserId)
							.enqueue(favoriteCallback);
				} else {
					Toast.makeText(getContext(), getString(R.string.err_no_internet_check_settings), Toast.LENGTH_SHORT).show();
				}
			} else {
				EventBus.getDefault().post(new ApiLoginRequiredEvent());
			}
			break;
		}
	}
}
