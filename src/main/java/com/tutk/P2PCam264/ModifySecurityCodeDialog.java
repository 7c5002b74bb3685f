/*
 * Alert dialog whose body is the modify_security_code layout, inflated without a parent and shown
 * under the caller's title. It adds no buttons or handlers of its own.
 */
package com.tutk.P2PCam264;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tutk.P2PCamLive.jinp.R;

public class ModifySecurityCodeDialog extends AlertDialog {

	@SuppressWarnings("deprecation")
	protected ModifySecurityCodeDialog(Context context, String title) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		View v = inflater.inflate(R.layout.modify_security_code, null);
		setView(v);
		setTitle(title);
	}

}
