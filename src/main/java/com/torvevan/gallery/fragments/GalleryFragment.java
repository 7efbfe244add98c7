/*
 * Shows one user's photos in a three-column grid, and lets the owner add and delete them. onCreate
 * reads the User from the arguments, decides whether the gallery belongs to the current user, and
 * calls captureVideo. That method fetches the photos, stores them in PhotoCache and calls
 * capturePicture, which rebuilds the items list from the cache. The items list is shared with
 * PhotoGridAdapter, and uploads and deletes change it in place and then write it back through
 * persistPhotos. Selection runs through a support ActionMode, recording position-to-photo-id pairs
 * that deletion sends to the server. Viewers other than the owner get report and block actions
 * instead.
 */
package com.torvevan.gallery.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.photos.GetPhotosResponse;
import com.torvevan.api.torvevan.response.photos.PostPhotoResponse;
import com.torvevan.api.torvevan.response.user.BlockUserResponse;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.gallery.model.GalleryItem;
import com.torvevan.microfragments.PicturePickerFragment;
import com.torvevan.photo.PhotoBrowserActivity;
import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AndroidUtils;
import unnamed.ContentFlagger;
import unnamed.ExtraItemAdapter;
import unnamed.ListDialog;
import unnamed.OnItemClickListener;
import unnamed.PhotoCache;
import unnamed.PhotoGridAdapter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.parceler.Parcels;
import com.google.gson.Gson;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

/**
 * UI for a stream of photos
 */
public class GalleryFragment extends PicturePickerFragment implements OnItemClickListener {


	/**
	 * Argument key written by newInstance and read back in onCreate.
	 */
	private static final String KEY_USER_OBJECT = "key_user_object";
	private static final String STATE_USER_ID = "user_id";
	private static final String STATE_PHOTOS = "photos";

	/**
	 * The same list object lives for the whole fragment and is only cleared and refilled, so the
	 * adapter built in onCreate always sees current data. An index here is the adapter position
	 * stored in selectedPositions.
	 */
	private ArrayList<GalleryItem> items;
	private PhotoGridAdapter adapter;
	private RecyclerView recyclerView;
	private LinearLayout emptyContainer;
	private ImageView emptyImage;
	private TextView emptyText;
	private ProgressBar progressBar;
	private ActionMode actionMode;

	private CurrentUser currentUser;
	private String userId;
	private User user;
	/**
	 * True when the shown user's id equals the current user's id. It gates the menu choice,
	 * long-press selection and tap toggling.
	 */
	private boolean isOwnGallery;
	private boolean inSelectionMode = false;
	/**
	 * Set when delete is chosen from the action mode, so that finishing the mode keeps
	 * selectedPositions until the confirmation dialog is answered.
	 */
	private boolean pendingDelete = false;
	/**
	 * Sorted by position, so deletion can walk the keys from highest to lowest. The values are the
	 * photo ids sent in the delete request.
	 */
	private final TreeMap<Integer, String> selectedPositions = new TreeMap<>(); // position/photo id

	private ProgressDialog progressDialog;

	/**
	 * Putting the User in the arguments lets the framework hand it back when it recreates the
	 * fragment.
	 */
	public static GalleryFragment newInstance(User user) {
		GalleryFragment fragment = new GalleryFragment();

		Bundle args = new Bundle();
		args.putParcelable(KEY_USER_OBJECT, Parcels.wrap(user));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			user = Parcels.unwrap(bundle.getParcelable(KEY_USER_OBJECT));
			if (user != null) {
				userId = user.getUserId();
			}
		}

		currentUser = getCurrentUser();
		// userId is set only from the argument User.
		isOwnGallery = userId.equals(currentUser.getUserId());
		useThumbnail = false;

		items = new ArrayList<>();
		// The adapter holds the items reference, so restoreState and capturePicture refill that
		// same list instead of replacing it.
		adapter = new PhotoGridAdapter(this, items);
		// Stable ids let the grid keep each view bound to the same photo across full data-set
		// notifications.
		adapter.setHasStableIds(true);

		setHasOptionsMenu(true);

		// Starts the photo request; its callback updates the views, fills PhotoCache and rebuilds
		// items.
		captureVideo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gallery, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		emptyContainer = (LinearLayout) view.findViewById(R.id.empty_photos_container);
		emptyImage = (ImageView) view.findViewById(R.id.empty_view_image);
		emptyText = (TextView) view.findViewById(R.id.empty_view_text);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
		// Change animations are turned off and the change duration is set to zero, so toggling a
		// photo's check state redraws the cell in place.
		if (animator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
		}
		recyclerView.getItemAnimator().setChangeDuration(0);
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
		// Every cell takes exactly one of the three columns.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return 1;
			}
		});

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		if (savedInstanceState != null) {
			// restore instance state
			restoreState(savedInstanceState);
		}
		// LOADING is shown even after a restore, and stays until the fetch callback switches to
		// CONTENT or DONE.
		setViewState(ViewState.LOADING);
	}

	@Override
	public void onResume() {
		super.onResume();
		// only refresh photos if the cache already holds data
		if (adapter != null) {
			// Items are rebuilt on resume only when the cache has an entry for this user; the
			// check keeps capturePicture from iterating a null list.
			if (PhotoCache.getInstance().getPhotos(userId) != null) {
				capturePicture();
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Owners get R.menu.gallery and everyone else gets R.menu.private_chat;
		// onOptionsItemSelected handles ids from either.
		if (isOwnGallery) {
			inflater.inflate(R.menu.gallery, menu);
		} else {
			inflater.inflate(R.menu.private_chat, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.action_add_photo: {
				showPictureSourceDialog();
				handled = true;
				break;
			}
			case R.id.action_edit_photos: {
				// Edit opens the contextual action mode with nothing selected, so the title shows
				// the no-images string.
				actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
				setSelectionMode(true);
				updateSelectionTitle(0);
				handled = true;
				break;
			}
			case R.id.action_report: {
				reportUser();
				handled = true;
				break;
			}
			case R.id.action_block: {
				blockUser2();
				handled = true;
				break;
			}
		}
		return handled;
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		showProgress(false);
		bundle.putString(STATE_USER_ID, userId);
		// The whole list is saved, including each item's checked flag, so a recreated fragment can
		// refill items before the fetch returns.
		bundle.putParcelable(STATE_PHOTOS, Parcels.wrap(items));
		super.onSaveInstanceState(bundle);
	}

	/**
	 * Clears and refills the existing list rather than assigning a new one, keeping the adapter's
	 * reference valid.
	 */
	private void restoreState(Bundle bundle) {
		userId = bundle.getString(STATE_USER_ID);
		ArrayList<GalleryItem> restored = Parcels.unwrap(bundle.getParcelable(STATE_PHOTOS));
		items.clear();
		items.addAll(restored);
	}


	/**
	 * Requests the user's photos with the current user's token. The fifth argument is "" on large
	 * screens and null otherwise. A "success" response shows the grid, caches the photos and
	 * rebuilds items; any other response shows the empty view and a generic error.
	 */
	private void captureVideo() {
		String token = currentUser.getToken();

		boolean isLargeScreen = getResources().getBoolean(R.bool.isLargeScreen);

		Call<GetPhotosResponse> call = ServiceClient.getInstance().getPhotosService()
			.getUserPhotos(token, userId, null, null, isLargeScreen ? "" : null, 0);
		call.enqueue(new WrappedCallback<GetPhotosResponse>() {
			@Override
			public void onResponse(Response<GetPhotosResponse> response) {
				// A late response is dropped once the fragment is detached, since its views and
				// resources are no longer usable.
				if (!isAdded()) {
					return;
				}

				GetPhotosResponse result = response.body();
				String success = result.getSuccess();

				if (!TextUtils.isEmpty(success) && success.equals("success")) {
					setViewState(ViewState.CONTENT);

					// now store the photos in the photo cache
					ArrayList<Photo> photos = result.getPhotos();
					// The cache is written first and capturePicture reads back from it, the same
					// path onResume uses.
					PhotoCache.getInstance().putPhotos(userId, photos);

					capturePicture();
				}
				else {
					emptyContainer.setVisibility(View.VISIBLE);
					showError((RequestError) null);
				}
			}

			@Override
			public void onFailure(Throwable t, RequestError response) {
				if (!isAdded()) {
					return;
				}
				// With no parsed RequestError, the spinner is hidden and a generic error is shown.
				if (response == null) {
					setViewState(ViewState.DONE);
					showError((RequestError) null);
					return;
				}

				int code = response.getCode();
				String error = response.getError();
				// For error code 32, the server's error text replaces the empty-view text with the
				// image hidden, instead of showing an error dialog; the grid stays hidden as
				// LOADING left it.
				if (code == 32) {
					progressBar.setVisibility(View.GONE);
					emptyContainer.setVisibility(View.VISIBLE);
					emptyImage.setVisibility(View.GONE);
					emptyText.setText(error);
				}
				else {
					setViewState(ViewState.DONE);
					showError(response);
				}
			}
		});
	}

	/**
	 * Rebuilds every item from the cache as unchecked and drops the selection, because old
	 * positions no longer match. For example, 5 cached photos give 5 unchecked cells and the empty
	 * view is hidden.
	 */
	private void capturePicture() {
		items.clear();

		List<Photo> photos = PhotoCache.getInstance().getPhotos(userId);
		for (Photo photo: photos) {
			items.add(new GalleryItem(photo, false));
		}

		selectedPositions.clear();
		adapter.notifyDataSetChanged();
		if (items.size() <= 0) {
			emptyContainer.setVisibility(View.VISIBLE);
		} else {
			emptyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * When the list is not empty, every cell is redrawn so the check boxes follow the adapter's
	 * new selection mode.
	 */
	private void refreshEmptyView() {
		if (items.size() <= 0) {
			emptyContainer.setVisibility(View.VISIBLE);
		} else {
			adapter.notifyItemRangeChanged(0, items.size());
			emptyContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		// The upload reads the file at the inherited imageUri's path; the bitmap argument is not
		// sent. The token travels as its own form body, and the image as the "photo" part.
		if (imageUri != null) {
			RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), currentUser.getToken());
			File file = new File(imageUri.getPath());
			String partName = "photo";
			RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
			MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

			showProgress(true);
			Call<PostPhotoResponse> call = ServiceClient.getInstance().getPhotosService()
				.postPhoto(tokenBody, "", part);
			call.enqueue(uploadCallback);
		}
	}

	/**
	 * Each non-null returned photo is inserted at index 0 in turn, so returned [A, B] ends up as
	 * B, A ahead of the old items. The cache is then rewritten and RESULT_OK is set on the
	 * activity.
	 */
	private final WrappedCallback<PostPhotoResponse> uploadCallback = new WrappedCallback<PostPhotoResponse>() {
		@Override
		public void onResponse(Response<PostPhotoResponse> response) {
			if (!isAdded()) {
				return;
			}

			showProgress(false);
			PostPhotoResponse result = response.body();
			if (result != null) {
				String success = result.getSuccess();
				if (!TextUtils.isEmpty(success) && success.equals("success")) {
					List<Photo> photos = result.getPhotos();
					for (Photo photo : photos) {
						if (photo != null) {
							items.add(0, new GalleryItem(photo, false));
						}
					}

					persistPhotos();
					adapter.notifyDataSetChanged();
					emptyContainer.setVisibility(View.GONE);
					getActivity().setResult(Activity.RESULT_OK);
				}
			}
		}
		@Override
		public void onFailure(Throwable t, RequestError response) {
			if (!isAdded()) {
				return;
			}
			showProgress(false);
			showError(response);
		}
	};

	/**
	 * Cancel clears pendingDelete and the kept selection; confirm goes on to deleteSelectedPhotos.
	 * The dialog is answered only after the action mode has finished, which is why pendingDelete
	 * preserved the selection.
	 */
	private void confirmDeletePhotos() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.dialog_title_sure));
		builder.setMessage(getString(R.string.dialog_delete_photos));
		builder.setPositiveButton(getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				deleteSelectedPhotos();
			}
		});
		builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				pendingDelete = false;
				selectedPositions.clear();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void deleteSelectedPhotos() {
		// With nothing selected, an error dialog is shown and no request is made.
		if (selectedPositions.size() == 0) {
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.dialog_title_error));
			builder.setMessage(getString(R.string.err_no_photos_selected));
			builder.setPositiveButton(getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return;
		}
		showProgress(true);

		// Ids are collected in ascending position order and sent as one JSON array string. For
		// example, {1:"a", 4:"b"} becomes ["a","b"].
		List<String> ids = new ArrayList<>();
		for (int position : selectedPositions.keySet()) {
			ids.add(selectedPositions.get(position));
		}

		String token = currentUser.getToken();
		final String json = new Gson().toJson(ids);
		Call<ResponseBody> call = ServiceClient.getInstance().getPhotosService()
			.deletePhotos(token, json);
		call.enqueue(new WrappedCallback<ResponseBody>() {
			@Override
			public void onResponse(Response<ResponseBody> response) {
				if (!isAdded()) {
					return;
				}

				pendingDelete = false;
				showProgress(false);

				// remove from the highest position down so lower indices stay valid
				for (Iterator<Integer> iterator = selectedPositions.descendingKeySet().iterator(); iterator.hasNext(); ) {
					// With positions 1 and 4 selected, 4 is removed first; removing 1 first would
					// shift the old position 4 down to index 3.
					int position = iterator.next();
					// Positions that fall outside the current list are skipped.
					if (position >= 0 && position < items.size()) {
						items.remove(position);
					}
				}
				// Writes the remaining photos back to the cache, so a resume rebuild matches the
				// grid.
				persistPhotos();

				adapter.notifyDataSetChanged();
				if (items.size() == 0) {
					emptyContainer.setVisibility(View.VISIBLE);
				}
				selectedPositions.clear();

				getActivity().setResult(Activity.RESULT_OK);
			}
			@Override
			public void onFailure(Throwable t, RequestError response) {
				if (!isAdded()) {
					return;
				}

				pendingDelete = false;
				showProgress(false);
				showError(response);
			}
		});
	}

	/**
	 * Builds two rows from entries 0 and 1 of add_picture_array, with their icons. The local items
	 * list shadows the photo list field. The tapped row index is passed to the inherited
	 * selectPictureSource, so row order must match what that method expects for 0 and 1.
	 */
	@Override
	public void showPictureSourceDialog() {
		final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.add_picture));
		final String[] errors = getResources().getStringArray(R.array.add_picture_array);
		List<ExtraItem> items = new ArrayList<>();
		ExtraItem extra = new ExtraItem();
		extra.setErrorMsgTitle(errors[0]);
		extra.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
		items.add(extra);

		extra = new ExtraItem();
		extra.setErrorMsgTitle(errors[1]);
		extra.setErrorMsgDrawable(R.drawable.ic_attach_photo);
		items.add(extra);

		ExtraItemAdapter adapter = new ExtraItemAdapter(items);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectPictureSource(which);
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void openPhotoBrowser(int position) {
		// Anonymous users get an ApiLoginRequiredEvent posted on the default EventBus instead of
		// the browser. Everyone else opens PhotoBrowserActivity with the tapped position, this
		// userId and should_request_images set to false.
		if (!currentUser.isUserAnonymous()) {
			Intent i = new Intent(getActivity(), PhotoBrowserActivity.class);
			i.putExtra("com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_POSITION", position);
			i.putExtra("should_request_images", false);
			i.putExtra(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER", userId);
			getActivity().startActivity(i);
		} else {
			EventBus.getDefault().post(new ApiLoginRequiredEvent());
		}
	}

	/**
	 * The adapter reports the tapped position and an "on_long_click" flag in the bundle; a null
	 * bundle or an out-of-range position is ignored.
	 */
	@Override
	public void onItemClick(View view, Bundle bundle) {

		if (bundle == null) {
			return;
		}
		int position = bundle.getInt("position");
		if (position < 0 || position >= items.size()) {
			return;
		}

		if (bundle.getBoolean("on_long_click", false)) {
			// A long press starts selection only in the owner's gallery, and only when no action
			// mode is already open. It toggles and records the pressed photo; inSelectionMode
			// itself is set by onCreateActionMode.
			if (isOwnGallery && actionMode == null) {
				actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
				GalleryItem galleryItem = items.get(position);
				if (galleryItem != null) {
					galleryItem.setIsChecked(!galleryItem.isChecked());

					Photo photo = galleryItem.getPhoto();
					if (photo != null) {
						selectedPositions.put(position, photo.getId());
					}
				}
				updateSelectionTitle(selectedPositions.size());
				adapter.setSelectionMode(true);
				adapter.notifyItemChanged(position);
			}
		}
		else {
			if (isOwnGallery) {
				if (inSelectionMode) {
					GalleryItem galleryItem = items.get(position);
					if (galleryItem != null) {
						galleryItem.setIsChecked(!galleryItem.isChecked());

						Photo photo = galleryItem.getPhoto();
						if (photo != null) {
							String id = photo.getId();
							// Tapping an already selected photo removes its position; tapping any
							// other photo adds the position with its id.
							if (selectedPositions.containsValue(id)) {
								selectedPositions.remove(position);
							}
							else {
								selectedPositions.put(position, id);
							}
						}
					}
					updateSelectionTitle(selectedPositions.size());
					adapter.notifyItemChanged(position);
				}
				else {
					openPhotoBrowser(position);
				}
			}
			else {
				openPhotoBrowser(position);
			}
		}
	}


	/**
	 * LOADING, CONTENT and EMPTY each set all three views, while DONE only hides the spinner and
	 * leaves the others as they were.
	 */
	enum ViewState {
		LOADING,
		CONTENT,
		EMPTY,
		DONE
	}

	/**
	 * Acts only while the fragment is attached and visible. Each show creates a new non-cancelable
	 * dialog, and progressDialog keeps only the latest one for dismissal.
	 */
	private void showProgress(boolean show) {
		if (getActivity() != null && isVisible()) {
			if (show) {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setMessage(getString(R.string.please_wait));
				progressDialog.setCancelable(false);
				progressDialog.show();
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		}
	}

	private void setViewState(ViewState state) {
		switch (state) {
			case LOADING: {
				progressBar.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				emptyContainer.setVisibility(View.GONE);
				break;
			}
			case CONTENT: {
				progressBar.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				emptyContainer.setVisibility(View.GONE);
				break;
			}
			case EMPTY: {
				progressBar.setVisibility(View.GONE);
				recyclerView.setVisibility(View.GONE);
				emptyContainer.setVisibility(View.VISIBLE);
				break;
			}
			case DONE: {
				progressBar.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Keeps the field and the adapter's flag in step, then redraws the cells.
	 */
	private void setSelectionMode(boolean selectionMode) {
		inSelectionMode = selectionMode;
		adapter.setSelectionMode(selectionMode);
		refreshEmptyView();
	}

	// *** Action mode callbacks *** //

	private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
		// Setting inSelectionMode here also covers the long-press path, which never calls
		// setSelectionMode.
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.gallery_cab, menu);
			inSelectionMode = true;
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return true;
		}

		// Any action item clears inSelectionMode first. pendingDelete is set before mode.finish(),
		// so onDestroyActionMode sees it when it runs and keeps the selection.
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			boolean handled = true;
			inSelectionMode = false;
			switch (item.getItemId()) {
				case R.id.cab_delete_photos: {
					confirmDeletePhotos();
					pendingDelete = true;
					mode.finish();
					break;
				}
				default: {
					handled = false;
					break;
				}
			}
			return handled;
		}

		// Leaves selection mode and nulls actionMode, so a later long press can start a new mode.
		// The check marks are cleared through ClearSelectionTask.
		@Override
		public void onDestroyActionMode(ActionMode mode) {
			Timber.d("onDestroyActionMode");
			setSelectionMode(false);
			actionMode = null;

			// keep the selection while a delete is still waiting for confirmation
			if (!pendingDelete) {
				selectedPositions.clear();
			}
			new ClearSelectionTask().execute();
		}
	};

	/**
	 * The background step does nothing. onPostExecute runs later on the main thread, where it
	 * unchecks every item, turns off the adapter's selection mode and redraws all cells.
	 */
	final class ClearSelectionTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {
			return null;
		}

		@Override
		protected void onPostExecute(Void dummy) {
			super.onPostExecute(dummy);
			if (items != null) {
				for (GalleryItem item : items) {
					if (item != null) {
						item.setIsChecked(false);
					}
				}
			}
			adapter.setSelectionMode(false);
			adapter.notifyItemRangeChanged(0, items.size());
		}
	}

	/**
	 * The tapped reason index goes to ContentFlagger.reportUser2, together with a message built
	 * from the shown user's full name, id and the reason text at that index.
	 */
	private void reportUser() {
		ListDialog myDialog = new ListDialog(getContext());
		myDialog.setItems(getResources().getStringArray(R.array.block_user_dialog_array), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

				String message = "Report profile user: " +
					user.getFullname() +
					" id: " + userId + System.getProperty("line.separator") +
					System.getProperty("line.separator") +
					getResources().getStringArray(R.array.block_user_dialog_array)[i];
				new ContentFlagger(getContext()).reportUser2(userId, i, message, 1);
			}
		});
		myDialog.show();
	}

	/**
	 * The request runs only when AndroidUtils.isUserAuthenticated accepts the current user. On
	 * success it shows a toast, sets RESULT_OK and finishes the activity; on failure it shows the
	 * error.
	 */
	private void blockUser2() {
		if (AndroidUtils.isUserAuthenticated(currentUser)) {
			Call<BlockUserResponse> call = ServiceClient.getInstance().getUsersService()
				.blockUser(currentUser.getToken(), userId);
			call.enqueue(new WrappedCallback<BlockUserResponse>() {
				@Override
				public void onResponse(Response<BlockUserResponse> response) {
					if (!isAdded()) {
						return;
					}

					Context context = getContext();
					Toast.makeText(context, getString(R.string.toast_user_blocked),
						Toast.LENGTH_SHORT).show();
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				}
				@Override
				public void onFailure(Throwable t, RequestError response) {
					if (!isAdded()) {
						return;
					}
					showError(response);
				}
			});
		}
	}

	/**
	 * Does nothing without an open action mode. A positive count uses the plural resource with the
	 * count as both quantity and format argument, so 3 gives the form for 3; 0 shows
	 * no_images_selected.
	 */
	private void updateSelectionTitle(int selectedItems) {
		if (actionMode != null) {
			if (selectedItems > 0) {
				String title = getResources().getQuantityString(R.plurals.action_bar_images_selection,
					selectedItems, selectedItems);
				actionMode.setTitle(title);
			} else {
				actionMode.setTitle(getString(R.string.no_images_selected));
			}
		}
	}

	/**
	 * Writes the photos behind the current items back to the cache under userId, in list order,
	 * skipping null items and null photos, so the next capturePicture rebuilds the same grid.
	 */
	private void persistPhotos() {
		ArrayList<Photo> photos = new ArrayList<>();
		for (GalleryItem item: items) {
			if (item == null) {
				continue;
			}
			Photo photo = item.getPhoto();
			if (photo != null) {
				photos.add(photo);
			}
		}
		PhotoCache.getInstance().putPhotos(userId, photos);
	}
}
