/*
 * Base Activity whose lifecycle overrides are final. Each one forwards to ActivityStateStack and
 * to an overridable container* hook, so subclasses extend behaviour through the hooks. The
 * associated state id lives as an int extra in the activity's own Intent. onCreate applies the
 * orientation from an ActivityOrientationTag annotation, passes the intent's data URI to
 * handleIntentData and routes the volume keys to the music stream. Interactions are forwarded to
 * both ActivityStateStack and UserInteractionManager. A fixed permission list can be requested,
 * and the result is reported with a toast.
 */
package com.zenrino.core.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zenrino.core.manager.UserInteractionManager;
import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.core.ui.state.IActivityContainer;
import com.zenrino.utils.ObjectUtils;

public class BaseActivityContainer extends Activity implements IActivityContainer {

	/**
	 * Intent extra key under which the state id is stored.
	 */
	public static final String KEY_INTENT_INSTANCEID = "stateKEY_INTENT_INSTANCEID";
	/**
	 * onRequestPermissionsResult ignores results that carry any other request code.
	 */
	private final  int PERMISSION_REQUEST_CODE  = 1001;

	@Override
	public final void associateStateId(int stateId) {
		// Stored in the Intent so getAssociatedStateId can read it back. Even -2 is stored before
		// the detach hook runs.
		getIntent().putExtra(KEY_INTENT_INSTANCEID, stateId);
		// -2 is special. detach.
		if (stateId == -2) {
			containerDetachedFromState();
		}
	}

	@Override
	public final int getAssociatedStateId() {
		// Returns -1 when no id has been associated yet.
		return getIntent().getIntExtra(KEY_INTENT_INSTANCEID, -1);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Passes null so the framework restores no saved state here; savedInstanceState still
		// reaches containerOnCreate.
		super.onCreate(null);
		final ActivityOrientationTag orientation =  ObjectUtils.getAnnotation(getClass(), ActivityOrientationTag.class);
		if (orientation != null && orientation.value() != null) {
			// -1 is SCREEN_ORIENTATION_UNSPECIFIED; it is kept only when the switch falls to
			// default.
			int requestedOrientation = -1;
			switch (orientation.value()) {
			case Native:
				// Native: tablets get sensor landscape, all other devices get portrait.
				requestedOrientation = NativeUtilityFactory.instance().isTablet() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
						: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;

			case ForcedPortrait:
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;

			case ForcedLandscape:
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
				break;

			case Auto:
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
				break;

			default:
				break;
			}

			setRequestedOrientation(requestedOrientation);
		}
		// Runs before containerOnCreate, so the subclass sees the intent data first. The stack
		// registration comes last, after the hook.
		handleIntentData(getIntent().getData());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.containerOnCreate(savedInstanceState);
		ActivityStateStack.activityOnCreate(this);
	}

	protected void containerOnCreate(Bundle savedInstanceState) {
		;
	}

	protected void handleIntentData(final Uri data) {
		;
	}

	@Override
	protected final void onPostResume() {
		super.onPostResume();
		// The stack is notified before the subclass hook.
		ActivityStateStack.activityOnResume(this);
		this.containerOnPostResume();
	}

	protected void containerOnPostResume() {
		;
	}

	@Override
	protected final void onPause() {
		super.onPause();
		ActivityStateStack.activityOnPause(this);
		this.containerOnPause();
	}

	protected void containerOnPause() {
		;
	}

	@Override
	protected final void onDestroy() {
		// The stack and the hook both run before super.onDestroy, while the activity is still
		// intact.
		ActivityStateStack.activityOnDestroy(this);
		this.containerOnDestroy();
		super.onDestroy();
	}

	protected void containerOnDestroy() {
		;
	}

	@Override
	public final void onBackPressed() {
		// super is not called, so Back does not finish the activity by itself; ActivityStateStack
		// decides what happens.
		ActivityStateStack.activityOnBackPressed(this);
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onUserInteraction() {
		super.onUserInteraction();
		// UserInteractionManager uses this call to reset its idle timer and to detect the end of
		// an idle spell.
		ActivityStateStack.onUserInteraction();
		UserInteractionManager.onUserInteraction();
	}

	@Override
	protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityStateStack.activityOnActivityResult(this, requestCode, resultCode, data);
		this.containerOnActivityResult(requestCode, resultCode, data);
	}

	protected void containerOnActivityResult(final int requestCode, final int resultCode, final Intent data) {
		;
	}

	// Returns the view resource registered in the view factory for this activity's id, or 0 if there is none
	protected int getViewResId() {
		final String viewId = getFactoryViewId();
		if (viewId != null) {
			final int viewResId = (Integer) BaseViewFactory.instance().viewById(viewId);
			return viewResId;
		} else {
			return 0;
		}
	}

	/**
	 * Returns null when the class carries no ActivityIdTag, which makes getViewResId return 0.
	 */
	protected String getFactoryViewId() {
		final ActivityIdTag tag = ObjectUtils.getAnnotation(getClass(), ActivityIdTag.class);
		if (tag != null) {
			return tag.value();
		}
		return null;
	}

	/**
	 * Empty and without a super call, so no saved view state is restored.
	 */
	@Override
	protected void onRestoreInstanceState(final Bundle state) {
	}
	/**
	 * this function returns permission list
	 * @return  String[]  list of permissions
	 */
	private String[] getPermissionList(){
		// Builds a new array on each call; the same list is used both for the check and for the
		// request.
		return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
				Manifest.permission.GET_ACCOUNTS,Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_STATE,
				Manifest.permission.BLUETOOTH};
	}
	/**
	 * this function requests permission to user for access app
	 */
	protected void requestPermission(){
		// Requests the whole list if even one permission is missing.
		if(!hasPermission()){
			ActivityCompat.requestPermissions(BaseActivityContainer.this, getPermissionList(), PERMISSION_REQUEST_CODE);
		}
	}
	/**
	 * CHecks app has required permission
	 * @return boolean true or false when app has required permission
	 */
	private boolean hasPermission(){
		// The loop keeps going after a denial; the result is true only when every permission in
		// the list is granted.
		boolean isPermissionGranted = true;
		String[] permissionList = getPermissionList();
		for(int i=0;i<permissionList.length;i++){
			if(!(ContextCompat.checkSelfPermission(getApplicationContext(), permissionList[i])
					== PackageManager.PERMISSION_GRANTED)){
				isPermissionGranted = false;
			}
		}
		return isPermissionGranted;
	}
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
										   final int[] grantResults) {
		// An empty grantResults shows no toast.
		if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
			boolean status = true;
			// A single denied entry is enough to show the denied toast.
			for(int i=0;i<permissions.length;i++) {
				if(!(grantResults[i] == PackageManager.PERMISSION_GRANTED)){
				  status  = false;
				}
			}
			if (status) {
				//Granted
				Toast.makeText(getApplicationContext(), "Permission Granted, Now you can access App completely.", Toast.LENGTH_SHORT).show();
			}else {
				//Denied
				Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access app completely", Toast.LENGTH_SHORT).show();
			}

		}
	}

	protected void containerDetachedFromState() {
		;
	}
}
