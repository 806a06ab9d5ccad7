/*
 * Gates map loading on location permission. If the activity already holds both fine and coarse
 * location, the fragment loads right away; otherwise the fragment requests them under request code
 * 0. The fragment forwards the result, and the map loads only when verifyPermissions accepts the
 * grants; nothing follows a denial.
 */
package com.jalvanex.consumer.ui.widgets;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class JalvanexMapFragmentPermissionsDispatcher
{
	/**
	 * Links the permission result back to this request.
	 */
	private static final int REQUEST_LOADMAPAFTERPERMISSION = 0;
	private static final String[] PERMISSION_LOADMAPAFTERPERMISSION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

	private JalvanexMapFragmentPermissionsDispatcher()
	{
	}

	static void loadMapAfterPermissionWithPermissionCheck(JalvanexMapFragment target)
	{
		FragmentActivity activity = target.getActivity();
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_LOADMAPAFTERPERMISSION))
		{
			target.loadMapAfterPermission();
		}
		else
		{
			target.requestPermissions(PERMISSION_LOADMAPAFTERPERMISSION, REQUEST_LOADMAPAFTERPERMISSION);
		}
	}

	static void onRequestPermissionsResult(JalvanexMapFragment target, int requestCode, int[] grantResults)
	{
		switch (requestCode)
		{
			case REQUEST_LOADMAPAFTERPERMISSION:
				if (PermissionUtils.verifyPermissions(grantResults))
				{
					target.loadMapAfterPermission();
				}
				break;
			// Results for other request codes are ignored.
			default:
				break;
		}
	}
}
