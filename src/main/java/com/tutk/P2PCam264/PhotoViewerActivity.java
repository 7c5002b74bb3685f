/*
 * Shows one snapshot: it reads a file path from the launching intent's "filename" extra, decodes
 * that file into a bitmap, and makes a bare ImageView the whole content under a custom title bar.
 */
package com.tutk.P2PCam264;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tutk.P2PCamLive.jinp.R;

public class PhotoViewerActivity extends Activity{
	private String mFileName;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.titlebar);
		
		TextView tv = findViewById(R.id.bar_text);
        tv.setText(getText(R.string.ctxViewSnapshot));
		
        System.gc();
        
        Intent i = getIntent();

   	 	// The launching intent must carry extras holding this string, or the lookup fails before
   	 	// anything is shown.
   	 	this.mFileName = i.getExtras().getString("filename");

        ImageView iv = new ImageView(this.getApplicationContext()); 
        
        // decodeFile returns null for a missing or undecodable file, which leaves the ImageView
        // blank.
        Bitmap bm = BitmapFactory.decodeFile(this.mFileName);
        iv.setImageBitmap(bm);
        
        setContentView(iv);
	}
}
