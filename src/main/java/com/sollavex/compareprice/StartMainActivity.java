/*
 * Lets the user name up to seven items and choose one to open MainActivity with. Each item field
 * is filled from a private preferences file when the screen is created. Pressing an item button
 * saves that field's text under two keys: its own save key and a key shared by all seven buttons.
 * It then starts MainActivity. Clear buttons only reset a field on screen, a policy button opens
 * PrivacyPolicyActivity, and Back asks for confirmation before closing.
 */
package com.sollavex.compareprice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class StartMainActivity extends Activity {

	Button buttona, buttonb, buttonc, buttond, buttone, buttonf,
			buttong, buttoncleara, buttonclearb, buttonclearc, buttoncleard,
			buttoncleare, buttonclearf, buttonclearg;
	EditText selectedA, selectedB, selectedC, selectedD, selectedE,
			selectedF, selectedG;
	Button buttonpolicy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up below; findViewById returns null for a
		// missing id, and the first call made on that view would then throw a
		// NullPointerException.
		setContentView(R.layout.start_main);

		Button buttona = findViewById(R.id.ButtonItemA);
		Button buttonb = findViewById(R.id.ButtonItemB);
		Button buttonc = findViewById(R.id.ButtonItemC);
		Button buttond = findViewById(R.id.ButtonItemD);
		Button buttone = findViewById(R.id.ButtonItemE);
		Button buttonf = findViewById(R.id.ButtonItemF);
		Button buttong = findViewById(R.id.ButtonItemG);
		Button buttoncleara = findViewById(R.id.ButtonClearA);
		Button buttonclearb = findViewById(R.id.ButtonClearB);
		Button buttonclearc = findViewById(R.id.ButtonClearC);
		Button buttoncleard = findViewById(R.id.ButtonClearD);
		Button buttoncleare = findViewById(R.id.ButtonClearE);
		Button buttonclearf = findViewById(R.id.ButtonClearF);
		Button buttonclearg = findViewById(R.id.ButtonClearG);
		Button buttonpolicy = findViewById(R.id.ButtonPolicy);

		EditText selecteda = findViewById(R.id.ItemA);
		EditText selectedb = findViewById(R.id.ItemB);
		EditText selectedc = findViewById(R.id.ItemC);
		EditText selectedd = findViewById(R.id.ItemD);
		EditText selectede = findViewById(R.id.ItemE);
		EditText selectedf = findViewById(R.id.ItemF);
		EditText selectedg = findViewById(R.id.ItemG);

		// Every read and write in this class uses this one file name, so the startup load and the
		// button handlers work on the same stored values; MODE_PRIVATE keeps the file to this app.
		SharedPreferences prefs = getSharedPreferences(
				"First_share_memory", MODE_PRIVATE);
		// The second argument is used only while the key has never been written. On first launch,
		// field 1 therefore shows "Enter Item 1" as real text, not as a hint.
		String a = prefs.getString("share_saveda", "Enter Item 1");
		String b = prefs.getString("share_savedb", "Enter Item 2");
		String c = prefs.getString("share_savedc", "Enter Item 3");
		String d = prefs.getString("share_savedd", "Enter Item 4");
		String e = prefs.getString("share_savede", "Enter Item 5");
		String f = prefs.getString("share_savedf", "Enter Item 6");
		String g = prefs.getString("share_savedg", "Enter Item 7");

		// Restores each field to the last text saved by its item button. The saved value can be
		// the default prompt, because an item button saves whatever the field holds.
		selecteda.setText(a);
		selectedb.setText(b);
		selectedc.setText(c);
		selectedd.setText(d);
		selectede.setText(e);
		selectedf.setText(f);
		selectedg.setText(g);

		// The seven item handlers differ only in the field they read and the per-item save key
		// they write.
		buttona.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selecteda = findViewById(R.id.ItemA);
				// The field is read at click time, so edits made after onCreate are what gets
				// saved.
				String textselected = selecteda.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				// All seven buttons write this same key, so after pressing button 4 it holds item
				// 4's text, whatever its name suggests.
				prefs.edit()
						.putString("share_selecteda", textselected).commit();

				// Each commit writes to disk synchronously before returning, so both values are
				// stored before startActivity runs. Two separate edits mean two separate writes.
				prefs.edit()
						.putString("share_saveda", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttonb.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectedb = findViewById(R.id.ItemB);
				String textselected = selectedb.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				// Same shared key as item A. Only the second put, into the per-item key, is
				// specific to this button.
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savedb", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttonc.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectedc = findViewById(R.id.ItemC);
				String textselected = selectedc.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savedc", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttond.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectedd = findViewById(R.id.ItemD);
				String textselected = selectedd.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savedd", textselected).commit();
				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttone.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectede = findViewById(R.id.ItemE);
				String textselected = selectede.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savede", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttonf.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectedf = findViewById(R.id.ItemF);
				String textselected = selectedf.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savedf", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		buttong.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				EditText selectedg = findViewById(R.id.ItemG);
				String textselected = selectedg.getText().toString();

				SharedPreferences prefs = getSharedPreferences(
						"First_share_memory", MODE_PRIVATE);
				prefs.edit()
						.putString("share_selecteda", textselected).commit();
				prefs.edit()
						.putString("share_savedg", textselected).commit();

				Intent intent = new Intent(StartMainActivity.this,
						MainActivity.class);

				startActivity(intent);

			}
		});

		// The clear handlers use the field references captured from onCreate rather than looking
		// them up again.
		View.OnClickListener clearlistenera = new View.OnClickListener() {

			public void onClick(View v) {

				// Clearing changes only the screen and never touches the preferences. The old
				// saved text comes back on the next launch unless an item button is pressed first.
				selecteda.setText("");
				selecteda.requestFocus();
				// The green background is set on every clear, and nothing in this class changes it
				// back, so it stays for the life of this screen.
				selecteda.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttoncleara.setOnClickListener(clearlistenera);

		View.OnClickListener clearlistenerb = new View.OnClickListener() {

			public void onClick(View v) {

				selectedb.setText("");
				selectedb.requestFocus();
				selectedb.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttonclearb.setOnClickListener(clearlistenerb);

		View.OnClickListener clearlistenerc = new View.OnClickListener() {

			public void onClick(View v) {

				selectedc.setText("");
				selectedc.requestFocus();
				selectedc.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttonclearc.setOnClickListener(clearlistenerc);

		View.OnClickListener clearlistenerd = new View.OnClickListener() {

			public void onClick(View v) {

				selectedd.setText("");
				selectedd.requestFocus();
				selectedd.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttoncleard.setOnClickListener(clearlistenerd);

		View.OnClickListener clearlistenere = new View.OnClickListener() {

			public void onClick(View v) {

				selectede.setText("");
				selectede.requestFocus();
				selectede.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttoncleare.setOnClickListener(clearlistenere);

		View.OnClickListener clearlistenerf = new View.OnClickListener() {

			public void onClick(View v) {

				selectedf.setText("");
				selectedf.requestFocus();
				selectedf.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttonclearf.setOnClickListener(clearlistenerf);

		View.OnClickListener clearlistenerg = new View.OnClickListener() {

			public void onClick(View v) {

				selectedg.setText("");
				selectedg.requestFocus();
				selectedg.setBackgroundColor(Color.parseColor("#228B22"));
			}
		};
		buttonclearg.setOnClickListener(clearlistenerg);

		// Opens the policy screen on top of this one without saving any field, so unsaved edits
		// here stay only in the views.
		buttonpolicy.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(StartMainActivity.this,
						PrivacyPolicyActivity.class);

				startActivity(intent);
			}
		});

	}

	/**
	 * Replaces the default Back action, so the activity ends only through the dialog's Yes button.
	 */
	@Override
	public void onBackPressed() {

		// setCancelable(false) stops Back or an outside tap from dismissing the dialog, so one of
		// the three buttons must be chosen. "No" has a null listener and just closes the dialog.
		new AlertDialog.Builder(StartMainActivity.this).setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// finish() closes only this activity; any others still in the back stack
						// remain.
						finish();
					}
				
				}).setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// The market: scheme is meant for an app store; without one the listing opens
						// as a web page. The id must match this app's package name for the right
						// listing to open.
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sollavex.compareprice")));
						} catch (ActivityNotFoundException e) {
							// Reached only when no installed app handles the market: link. This
							// startActivity has no catch of its own, so a device with no browser
							// would crash here.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sollavex.compareprice")));
						}
					}
				}).setNegativeButton("No", null).show();
		
	}
}
