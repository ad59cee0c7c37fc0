/*
 * Runs the main text-styling screen: a font list, a text field whose newly typed letters and
 * digits are swapped for the chosen style's strings, and a bottom bar that switches between the
 * font list, editing, an emoji picker, saved history and sharing. onCreate reads launch extras and
 * several preference files, may schedule rating prompts, loads styles from DataBaseHelper into the
 * list and wires every listener before restoring any carried-over text. Picking a free font
 * refills styleArray, which the TextWatcher reads on every later insertion; the watcher is
 * detached around programmatic edits that must stay unstyled. Text crosses restarts through the
 * "fontStyle" preferences, while saved strings live in DatabaseSaveFont and are shown by the inner
 * swipe adapter, which appends or deletes them.
 */
package com.example.app.QoureActivity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.example.app.ConnectivityReceiver;
import com.example.app.QoureAdapter.CategoryAdapter;
import com.example.app.QoureCustome.CustomRegularTextView;
import com.example.app.QoureDatabase.DataBaseHelper;
import com.example.app.QoureDatabase.DataBaseModel;
import com.example.app.QoureDatabase.DatabaseSaveFont;
import com.example.app.QoureDatabase.ModelSaveFont;
import com.example.app.QoureDatabase.UtilSaveFont;
import com.example.app.QoureModel.ModelEmoji;
import com.example.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vocsy.ads.GoogleAds;

/**
 * Every listener below is an anonymous class sharing these fields, so a handler sees the state
 * left by the others: styleArray set by a font pick drives the watcher, and edtType, editor and
 * the list views are read and changed from many places.
 */
public class DashBoard extends AppCompatActivity {

    private DataBaseHelper dataBaseHelper;
    private DatabaseSaveFont databaseSaveFont;
    /**
     * editor writes the "fontStyle" file (keys "tempText", "style", "message"), editorpos writes
     * "fontStyle1" (key "tag"), and editorFirstrun writes "MyPrefsFile"; the matching readers are
     * the SharedPreferences fields on the next line, opened in onCreate.
     */
    private SharedPreferences.Editor editor,editorpos,editorFirstrun;
    private SharedPreferences sharedPreferences,pos,sharedLaunch,firstRun;
    /**
     * count holds the "tag" value read from "fontStyle1" at startup, id the "id" launch extra, and
     * savedVersionCode the marker that decides whether the first-run date is written.
     */
    private int count, currentapiVersion, id, savedVersionCode;
    /**
     * Read once in onCreate from the "launch" preferences under "numRun", defaulting to 0; the
     * rating dialog is scheduled when it equals exactly 5, and this class never writes it.
     */
    int launchCount;
    /**
     * Styling watcher built in onCreate; code that changes the text itself removes it first and
     * adds it back afterwards so its own edits are not mapped again.
     */
    private TextWatcher watcher;
    private RelativeLayout relTransparent;
    /**
     * Static so the static onConnectionChanged can reach these views; onCreate assigns them, so
     * that method must not run before an instance has been created.
     */
    private static TextView error;
    private static RelativeLayout mAdView;
    /**
     * Rows behind lvFont in adapter order; the item click handler looks rows up by the clicked
     * position, so this list and the adapter must hold the same items.
     */
    private ArrayList<ModelEmoji> font;
    private ArrayList<ModelSaveFont> savedFonts;
    private EditText edtType;
    private ImageView imgEdit, imgEmoji, imgHistory, imgShare, imgCancel, blink, imgList;
    private RecyclerView lvSaveList;
    private ListView lvFont;
    private Bundle bundle;
    private LinearLayout linerNavigation;
    RelativeLayout tabListLayout, tabEditLayout, tabEmojiLayout, tabHistoryLayout, tabShareLayout;
    private List<DataBaseModel> fontList;
    private ArrayList<ModelSaveFont> savedFontList;
    private TextView txtNew, txtCopy, txtSave, txtNoData, txt_title;
    /**
     * c_date is today in "dd-MM-yyyy" and l_date the stored first-run date plus three days in the
     * same format; the rating check compares them as strings, so both must use exactly this
     * pattern.
     */
    private String decorationStyle, edtTypeText, style, message, emojiText, c_date, l_date;
    private LinearLayout scrolEdt;
    /**
     * styleArray is the active character map: positions 0-25 hold the strings for "A"-"Z", 26-51
     * for "a"-"z" and 52-61 for "0"-"9", so it needs at least 62 entries or the watcher throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> styleArray, savedStyleArray;
    private AnimatorSet set;
    private int length;
    private String oldText;
    Date currentDate;
    Date lastLaunchDate;

    private ConnectivityReceiver receiver;

    /**
     * Preference file and key for the first-run check; UNUSED (-1) is the default returned when no
     * version code was ever stored, which is how onCreate recognises the first launch.
     */
    final String PREFS_NAME = "MyPrefsFile";
    final String PREF_VERSION_CODE_KEY = "version_code";
    final int UNUSED = -1;
    /**
     * Set true in onResume and false in onPause and onStop.
     */
    boolean isResumed = true;
    // cycles 1..5 on every tap
    int index = 1;

    /**
     * Only a false value acts: the error view is shown at once and hidden again 3000 ms later,
     * while the ad container is set to GONE and this method does not show it again; true leaves
     * both views as they are. Handler() binds to the calling thread's Looper, so the call must
     * come from a thread that has one, such as the main thread.
     */
    public static void onConnectionChanged(boolean isConnected) {

        if (!isConnected) {
            error.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    error.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Asks the package manager for the named package; a NameNotFoundException means it is not
     * installed and gives false, and any successful lookup gives true.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The receiver is registered only on API 23 and above; on older versions nothing is registered
     * and the catch in unregisterNetworkReceiver absorbs the resulting exception.
     */
    private void registerNetworkBroadcast() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Shown by onCreate five seconds after start when a "LastLaunch" date exists and is not today.
     * "Later" stores today's date as "LastLaunch", so another launch on the same day skips the
     * prompt and a launch on any other day schedules it again. Submitting marks "tag" = 1, wipes
     * the whole "RATER" file so the reminder is no longer scheduled, opens the app's store page
     * and closes this screen.
     */
    private void showReminderDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dailog_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtSubmit = dialog.findViewById(R.id.txtSubmit);
        TextView txtLater = dialog.findViewById(R.id.txtLater);
        txtLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                // The pattern must match the one onCreate uses for c_date, because the reminder
                // check compares the stored string with today's string directly; SimpleDateFormat
                // without a Locale formats in the device's default locale.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                SharedPreferences mPrefs = getSharedPreferences("RATER", MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("LastLaunch", formattedDate);
                // commit writes synchronously, so the date is on disk before the dialog closes.
                editor.commit();

                dialog.dismiss();
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorpos.putInt("tag", 1);
                editorpos.commit();
                SharedPreferences mPrefs = getSharedPreferences("RATER", MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                // clear removes "LastLaunch" along with anything else in "RATER"; with it gone
                // onCreate reads an empty date and never schedules this reminder, until a "Later"
                // tap writes a date again.
                editor.clear();
                editor.commit();

                // The page is addressed by this app's own package name, so it follows whatever
                // package the build uses.
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK with CLEAR_TASK starts the viewer in a fresh task, and finish() then
                // closes this screen, so leaving the store does not land back here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Same two actions as showReminderDialog, on the rating layout; it is the dialog triggered by
     * the three-day date or launchCount.
     */
    private void showRatingDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CustomRegularTextView txtRate = dialog.findViewById(R.id.txtRate);
        CustomRegularTextView txtLater = dialog.findViewById(R.id.txtLater);
        txtLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in showReminderDialog, "Later" writes today into "RATER" under "LastLaunch";
                // that arms the reminder dialog on later days, while this rating dialog stays tied
                // to the three-day date and launchCount.
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                SharedPreferences mPrefs = getSharedPreferences("RATER", MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("LastLaunch", formattedDate);
                editor.commit();

                dialog.dismiss();
            }
        });

        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating has the same effect as submitting the reminder: "tag" becomes 1, "RATER"
                // is cleared so no reminder follows, and the store page opens in a new task as
                // this screen finishes.
                editorpos.putInt("tag", 1);
                editorpos.commit();
                SharedPreferences mPrefs = getSharedPreferences("RATER", MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.clear();
                editor.commit();

                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * which is the case below API 23; catching it lets onDestroy finish on every version.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER is handled, whatever the request code. Other results leave the
        // field unchanged.
        if (resultCode == RESULT_FIRST_USER) {
            // data is used without a check, so a RESULT_FIRST_USER result must carry an Intent;
            // when it has extras, "decorationStyle" must be among them because it is used below
            // without a null check.
            bundle = data.getExtras();
            // The font list is hidden and the keyboard forced visible so the user lands back in
            // the editor with the decorated text.
            lvFont.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


            if (bundle != null) {
                decorationStyle = bundle.getString("decorationStyle");
                // The watcher comes off before the decorated text is set, otherwise the whole
                // wrapped string would count as a new insertion and its letters would be mapped
                // through styleArray.
                edtType.removeTextChangedListener(watcher);
                edtTypeText = edtType.getText().toString();

                if (edtTypeText == null) {
                    edtType.append(decorationStyle);
                } else {

                    // The chosen decoration wraps the current text by replacing the "TEXT"
                    // placeholder, then every '[' and ']' is stripped. For example, "<<TEXT>>"
                    // with "hi" gives "<<hi>>", and "[TEXT]" gives "hi".
                    edtType.setText(decorationStyle.replace("TEXT", edtTypeText).replace("[", "").replace("]", ""));
                }

                edtType.addTextChangedListener(watcher);
                // Moves the cursor to the end of the new text, after the closing decoration.
                Selection.setSelection(edtType.getText(), edtType.getText().length());

            }

            // Looks the field up again from the layout, then focuses it and asks for the keyboard
            // implicitly.
            edtType = findViewById(R.id.edtType);

            edtType.requestFocus();
            edtType.setCursorVisible(true);
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtType, InputMethodManager.SHOW_IMPLICIT);

        }
    }

    /**
     * super handles Back as usual, and GetStart2 is then started as well, so Back opens GetStart2
     * rather than only revealing whatever was underneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(DashBoard.this, GetStart2.class));
    }

    /**
     * Order matters here: preferences and dates are read and rating dialogs scheduled first, then
     * views are bound, fonts loaded, listeners and the watcher attached, and only at the end is
     * carried-over text restored, with the watcher detached for any appended launch text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp);

        // Stored in the static fields so onConnectionChanged can reach them; the receiver is
        // created and registered right after.
        error = findViewById(R.id.error);
        mAdView = findViewById(R.id.adView);
        receiver = new ConnectivityReceiver();
        registerNetworkBroadcast();

        // The banner goes into the nativeLay container, a different view from the adView container
        // that onConnectionChanged hides when offline.
        GoogleAds.getInstance().admobBanner(DashBoard.this,findViewById(R.id.nativeLay));

        sharedLaunch = getSharedPreferences("launch", MODE_PRIVATE);

        // "numRun" is only read here; the value is logged and compared with 5 further down.
        launchCount = sharedLaunch.getInt("numRun", 0);
        Log.d("count", String.valueOf(launchCount));

        firstRun = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editorFirstrun = firstRun.edit();

        // A missing version code means this file has never been written, so the launch is treated
        // as the first run.
        savedVersionCode = firstRun.getInt(PREF_VERSION_CODE_KEY, UNUSED);

        if (savedVersionCode == UNUSED) {

            // The version code is set to 1 so this block runs only while the file lacks the key;
            // the date below is not rewritten on later launches.
            editorFirstrun.putInt(PREF_VERSION_CODE_KEY, 1);

            Calendar c = Calendar.getInstance();
            // Calendar.add rolls over month and year ends correctly. Example: a first run on day D
            // stores D+3 as "todayDate"; a launch that falls on D+3 matches c_date and schedules
            // the rating dialog, while launches on D+2 or D+4 do not.
            c.add(Calendar.DAY_OF_MONTH, 3);
            System.out.println("Date = " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c.getTime());

            Log.d("todayDate", formattedDate);
            editorFirstrun.putString("todayDate", formattedDate);
            editorFirstrun.commit();

        }

        // Holds the date written above; the empty default applies only if the key is missing.
        l_date = firstRun.getString("todayDate", "");

        // Launch extras are required: getExtras() is used without a null check, and "text" and
        // "message" are later compared with equals, so callers pass them as strings, empty when
        // unused. getInt on "id" returns 0 when the key is absent or holds a non-int value, as in
        // the relaunch below that puts "id" as a String.
        bundle = getIntent().getExtras();
        emojiText = bundle.getString("text");
        Log.d("iii", emojiText + " _hh");
        decorationStyle = bundle.getString("decorationStyle");
        style = bundle.getString("style");
        id = bundle.getInt("id");
        message = bundle.getString("message");

        sharedPreferences = getSharedPreferences("fontStyle", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        pos = getSharedPreferences("fontStyle1", Context.MODE_PRIVATE);
        editorpos = pos.edit();
        count = pos.getInt("tag", 0);

        // Today is formatted and then parsed back, which gives a Date at midnight of today; the
        // string c_date is what the later checks compare.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        c_date = df.format(c.getTime());

        try {
            currentDate = new SimpleDateFormat("dd-MM-yyyy").parse(c_date);
            System.out.println(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // "LastLaunch" exists only after a "Later" tap. When it is empty, parse throws
        // ParseException, the catch prints it and lastLaunchDate stays null; the two Date values
        // are only logged here.
        SharedPreferences mPrefs = getSharedPreferences("RATER", MODE_PRIVATE);
        String date = mPrefs.getString("LastLaunch", "");

        try {
            lastLaunchDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
            System.out.println(lastLaunchDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d("ddd", currentDate + " " + lastLaunchDate);

        // Example: "Later" tapped on day D stores D; another launch on day D skips this block, and
        // a launch on day D+1 schedules the reminder five seconds after start.
        if (!date.equals("")) {

            if (!c_date.equals(date)) {
                // The 5000 ms delay lets the screen settle first, and isFinishing keeps the dialog
                // from being shown once the activity has begun closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            showReminderDialog();
                        }
                    }
                }, 5000);
            }
        }

        // This can hold on the same launch as the reminder check above, in which case both dialogs
        // are posted with the same 5000 ms delay.
        if (c_date.equals(l_date) || launchCount == 5) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        showRatingDialog();
                    }
                }
            }, 5000);
        }

        tabListLayout = findViewById(R.id.b1);
        tabEditLayout = findViewById(R.id.b2);
        tabEmojiLayout = findViewById(R.id.b3);
        tabHistoryLayout = findViewById(R.id.b4);
        tabShareLayout = findViewById(R.id.b5);

        linerNavigation = findViewById(R.id.linerNavigation);
        lvFont = findViewById(R.id.lvFont);
        blink = findViewById(R.id.blink);
        imgCancel = findViewById(R.id.imgCancel);
        imgList = findViewById(R.id.imgList);
        imgEdit = findViewById(R.id.imgEdit);
        imgEmoji = findViewById(R.id.imgEmoji);
        imgHistory = findViewById(R.id.imgHistory);
        imgShare = findViewById(R.id.imgShare);
        txt_title = findViewById(R.id.txt_title);
        // The same transition name is passed when opening EmojiActivity, making the navigation bar
        // the shared element of that scene transition.
        linerNavigation.setTransitionName("simple_activity_transition");

        scrolEdt = findViewById(R.id.scrollEdt);
        txtNew = findViewById(R.id.txtNew);
        txtCopy = findViewById(R.id.txtCopy);
        txtSave = findViewById(R.id.txtSave);
        edtType = findViewById(R.id.edtType);


        relTransparent = findViewById(R.id.relTransparent);
        lvSaveList = findViewById(R.id.lvSaveList);
        txtNoData = findViewById(R.id.txtNoData);
        // A marquee only scrolls while the TextView is single-line and focused or selected, hence
        // both the focus request and setSelected(true); a repeat limit of -1 scrolls without end.
        txt_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txt_title.setFocusable(true);
        txt_title.setFocusableInTouchMode(true);
        txt_title.requestFocus();
        txt_title.setSingleLine(true);
        txt_title.setSelected(true);
        txt_title.setMarqueeRepeatLimit(-1);

        // Shows the help dialogs on the first call ever, tracked in the "PREFERENCE" file.
        showFirstDialog();

        // A non-empty "message" extra is placed in the field before the watcher is attached, so it
        // is not mapped.
        if (!message.equals("")) {
            edtType.setText(message);
        }
        styleArray = new ArrayList<>();
        savedStyleArray = new ArrayList<>();

        // createDataBase runs before openDataBase, and both before any query such as getAllFont
        // below.
        dataBaseHelper = new DataBaseHelper(getApplicationContext());
        dataBaseHelper.createDataBase();
        dataBaseHelper.openDataBase();

        databaseSaveFont = new DatabaseSaveFont(getApplicationContext());

        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // Each database row is copied into a ModelEmoji from its style id, sample and lock type,
        // keeping the row order that the adapter and click handler share.
        fontList = dataBaseHelper.getAllFont();
        font = new ArrayList<>();

        for (int i = 0; i < fontList.size(); i++) {
            font.add(new ModelEmoji(fontList.get(i).getStyle_id(), fontList.get(i).getSample(), fontList.get(i).getLock_type()));
        }

        CategoryAdapter categoryAdapter;

        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            categoryAdapter = new CategoryAdapter(DashBoard.this, font);
        } else {
            // Below Lollipop a set of rows is dropped by index. Each remove shifts every later row
            // down by one, so each index refers to the list as left by the previous call: after
            // remove(7), the row originally at 13 sits at 12 and is the one remove(12) takes.
            // Changing or reordering these calls changes which rows disappear, and an index past
            // the current end throws IndexOutOfBoundsException.
            font.remove(7);
            font.remove(12);
            font.remove(26);
            font.remove(26);
            font.remove(27);
            font.remove(27);
            font.remove(27);
            font.remove(28);
            font.remove(31);
            font.remove(31);
            font.remove(31);
            font.remove(42);
            font.remove(43);
            font.remove(47);
            font.remove(47);
            font.remove(50);
            font.remove(53);
            font.remove(57);
            font.remove(54);
            font.remove(62);
            font.remove(63);
            font.remove(54);

            categoryAdapter = new CategoryAdapter(DashBoard.this, font);
        }

        lvFont.setAdapter(categoryAdapter);

        // Before any font is picked, styleArray holds the style0 column of the normal style, so
        // the watcher has a map when it first runs at setText("") below; that list must already
        // supply the 62 positions the watcher reads.
        if (!lvFont.isPressed()) {
            List<DataBaseModel> styleList = dataBaseHelper.getNoramlStyle();
            styleArray = new ArrayList<>();
            for (DataBaseModel fonts : styleList) {
                styleArray.add(fonts.getStyle0());
            }
        }

        // Premium rows ("Y") do not change the style: category 16 is ignored, and any other
        // premium category goes through insertPremiumStatus and an "UNLOCKED" dialog. Free rows
        // load the category's strings into styleArray, show the editor and set the title.
        lvFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                // getPrimium() must not return null here, since equals is called on it.
                if (font.get(position).getPrimium().equals("Y")) {
                    int catId = font.get(position).getCat_id();
                    if (catId == 16) {
                        return;
                    } else {
                        // Called before the dialog opens, so it runs whether the user then picks
                        // "Later" or "Continue".
                        dataBaseHelper.insertPremiumStatus(catId);

                        final Dialog dialog = new Dialog(DashBoard.this);
                        dialog.setContentView(R.layout.alert_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        CustomRegularTextView txtBody = dialog.findViewById(R.id.txtBody);
                        CustomRegularTextView txtLater = dialog.findViewById(R.id.txtLater);
                        CustomRegularTextView txtContinue = dialog.findViewById(R.id.txtContinue);
                        TextView txtTitle = dialog.findViewById(R.id.txtTitle);

                        txtTitle.setText("UNLOCKED");
                        txtBody.setText("Congrats! You’ve successfully unlocked тιnywιngѕ.");


                        txtLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        txtContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                // Continue saves the current text to "tempText" and starts a fresh
                                // DashBoard with empty extras; that instance's onCreate takes the
                                // empty-"text" branch and restores "tempText" before its own
                                // onStart removes the key, so the text carries over exactly once.
                                Intent intent = new Intent(DashBoard.this, DashBoard.class);
                                setResult(RESULT_CANCELED, intent);

                                editor.putString("tempText", edtType.getText().toString());
                                editor.commit();

                                intent.putExtra("style_name", font.get(position).getCat_name());
                                intent.putExtra("style_id", font.get(position).getCat_id());
                                intent.putExtra("text", "");
                                intent.putExtra("style", "");
                                intent.putExtra("decorationStyle", "");
                                intent.putExtra("id", "");
                                intent.putExtra("message", "");
                                startActivity(intent);
                                dialog.show();
                            }
                        });
                        // The text is saved as soon as the dialog appears too, so "tempText" is
                        // current even if Continue is not tapped.
                        editor.putString("tempText", edtType.getText().toString());
                        editor.commit();
                        dialog.show();
                    }
                } else {
                    Log.d("temp", String.valueOf(index));
                    if (index <= 4) {
                        index++;
                    } else {
                        index = 1;
                    }

                    // The blink animation restarts on each free-font pick; it stops when the blink
                    // icon is tapped, which also swaps its background to the warning drawable.
                    blink.setBackgroundResource(R.drawable.blink_animation);
                    final AnimationDrawable blinkAnimation = (AnimationDrawable) blink.getBackground();

                    final Animation slide_down = AnimationUtils.loadAnimation(DashBoard.this,
                            R.anim.slide_down);
                    final Animation slide_up = AnimationUtils.loadAnimation(DashBoard.this,
                            R.anim.slide_up);
                    blinkAnimation.start();
                    lvFont.setVisibility(View.GONE);
                    scrolEdt.setVisibility(View.VISIBLE);
                    int catId = font.get(position).getCat_id();

                    String title = font.get(position).getCat_name();
                    txt_title.setText(title);
                    // The listed category ids get the blink icon; tapping it slides up the
                    // relTransparent overlay and disables the field, Copy, New, Save and the
                    // navigation bar until imgCancel slides it away and re-enables them. Both
                    // listeners are set again on every pick of a listed category, and any other
                    // category just hides the icon.
                    if (catId == 6 || catId == 9 || catId == 10 || catId == 12 || catId == 16 ||
                            catId == 28 || catId == 32 || catId == 33 || catId == 34 || catId == 35 || catId == 36 || catId == 37 || catId == 38 ||
                            catId == 40 || catId == 41 || catId == 42 || catId == 44 || catId == 45 || catId == 46 || catId == 47 || catId == 48 ||
                            catId == 49 || catId == 50 || catId == 51 || catId == 56 ||
                            catId == 73 || catId == 74 || catId == 75 || catId == 76 || catId == 79 || catId == 83 || catId == 91 || catId == 95
                            || catId == 103 || catId == 105 || catId == 104 || catId == 115 || catId == 116 || catId == 117 || catId == 118 || catId == 119) {
                        blink.setVisibility(View.VISIBLE);
                        blink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                edtType.setEnabled(false);
                                txtCopy.setClickable(false);
                                txtNew.setClickable(false);
                                txtSave.setClickable(false);
                                linerNavigation.setClickable(false);
                                relTransparent.startAnimation(slide_up);
                                relTransparent.setVisibility(View.VISIBLE);
                                blinkAnimation.stop();
                                blink.setBackgroundResource(R.drawable.warning);
                            }
                        });

                        imgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                relTransparent.startAnimation(slide_down);
                                relTransparent.setVisibility(View.GONE);
                                blink.setBackgroundResource(R.drawable.warning);
                                edtType.setEnabled(true);
                                txtCopy.setClickable(true);
                                txtNew.setClickable(true);
                                txtSave.setClickable(true);
                                linerNavigation.setClickable(true);
                            }
                        });

                    } else {
                        blink.setVisibility(View.GONE);
                    }

                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtType, InputMethodManager.SHOW_IMPLICIT);

                    // The picked category's strings replace styleArray; the watcher maps only
                    // later insertions, so text already in the field keeps whatever style it had.
                    List<DataBaseModel> styleList = dataBaseHelper.getStyle(font.get(position).getCat_id());

                    styleArray = new ArrayList<>();

                    for (DataBaseModel fonts : styleList) {

                        styleArray.add(fonts.getStyle());
                    }

                    // The text and its length at the moment of the pick are kept in oldText and
                    // length.
                    oldText = edtType.getText().toString();
                    length = oldText.length();

                }

            }
        });


        // Built after the click listener but before it is attached; onActivityResult, the restore
        // code at the end of onCreate and the history adapter all reach it through the watcher
        // field.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                // Removed first because setText below fires the watchers again; without this
                // onTextChanged would recurse on its own output.
                edtType.removeTextChangedListener(watcher);
                Selection.removeSelection(edtType.getText());

                // Only the characters this change put in are mapped; the text around them is
                // kept as it is, so letters already styled are not styled again.
                String str = text.subSequence(start, start + count).toString();
                // These lookups fix the index layout: A-Z at 0-25, a-z at 26-51, then 0-9 at
                // 52-61. They all run on each change, even a deletion, so styleArray must hold at
                // least 62 entries whenever the text changes.
                String A = styleArray.get(0);
                String B = styleArray.get(1);
                String C = styleArray.get(2);
                String D = styleArray.get(3);
                String E = styleArray.get(4);
                String F = styleArray.get(5);
                String G = styleArray.get(6);
                String H = styleArray.get(7);
                String I = styleArray.get(8);
                String J = styleArray.get(9);
                String K = styleArray.get(10);
                String L = styleArray.get(11);
                String M = styleArray.get(12);
                String N = styleArray.get(13);
                String O = styleArray.get(14);
                String P = styleArray.get(15);
                String Q = styleArray.get(16);
                String R = styleArray.get(17);
                String S = styleArray.get(18);
                String T = styleArray.get(19);
                String U = styleArray.get(20);
                String V = styleArray.get(21);
                String W = styleArray.get(22);
                String X = styleArray.get(23);
                String Y = styleArray.get(24);
                String Z = styleArray.get(25);
                String a = styleArray.get(26);
                String b = styleArray.get(27);
                String c = styleArray.get(28);
                String d = styleArray.get(29);
                String e = styleArray.get(30);
                String f = styleArray.get(31);
                String g = styleArray.get(32);
                String h = styleArray.get(33);
                String i = styleArray.get(34);
                String j = styleArray.get(35);
                String k = styleArray.get(36);
                String l = styleArray.get(37);
                String m = styleArray.get(38);
                String n = styleArray.get(39);
                String o = styleArray.get(40);
                String p = styleArray.get(41);
                String q = styleArray.get(42);
                String r = styleArray.get(43);
                String s = styleArray.get(44);
                String t = styleArray.get(45);
                String u = styleArray.get(46);
                String v = styleArray.get(47);
                String w = styleArray.get(48);
                String x = styleArray.get(49);
                String y = styleArray.get(50);
                String z = styleArray.get(51);
                String _0 = styleArray.get(52);
                String _1 = styleArray.get(53);
                String _2 = styleArray.get(54);
                String _3 = styleArray.get(55);
                String _4 = styleArray.get(56);
                String _5 = styleArray.get(57);
                String _6 = styleArray.get(58);
                String _7 = styleArray.get(59);
                String _8 = styleArray.get(60);
                String _9 = styleArray.get(61);

                // The result is the text before the change, the mapped inserted part, and the text
                // after it. Example: field "hi", user types "a" at the end: start 2, count 1, str
                // "a", and the field becomes "hi" plus styleArray.get(26). A deletion has count 0,
                // so str is empty and the same text is set again. Each replaceAll works on the
                // previous one's output with a regex pattern and a replacement in which "$" and
                // "\" are special, so style strings containing those, or ASCII letters or digits
                // replaced later in the chain, are changed further.
                String replacestr = text.subSequence(0, start) + str.replaceAll("A", A)
                        .replaceAll("B", B)
                        .replaceAll("C", C)
                        .replaceAll("D", D)
                        .replaceAll("E", E)
                        .replaceAll("F", F)
                        .replaceAll("G", G)
                        .replaceAll("H", H)
                        .replaceAll("I", I)
                        .replaceAll("J", J)
                        .replaceAll("K", K)
                        .replaceAll("L", L)
                        .replaceAll("M", M)
                        .replaceAll("N", N)
                        .replaceAll("O", O)
                        .replaceAll("P", P)
                        .replaceAll("Q", Q)
                        .replaceAll("R", R)
                        .replaceAll("S", S)
                        .replaceAll("T", T)
                        .replaceAll("U", U)
                        .replaceAll("V", V)
                        .replaceAll("W", W)
                        .replaceAll("X", X)
                        .replaceAll("Y", Y)
                        .replaceAll("Z", Z)
                        .replaceAll("a", a)
                        .replaceAll("b", b)
                        .replaceAll("c", c)
                        .replaceAll("d", d)
                        .replaceAll("e", e)
                        .replaceAll("f", f)
                        .replaceAll("g", g)
                        .replaceAll("h", h)
                        .replaceAll("i", i)
                        .replaceAll("j", j)
                        .replaceAll("k", k)
                        .replaceAll("l", l)
                        .replaceAll("m", m)
                        .replaceAll("n", n)
                        .replaceAll("o", o)
                        .replaceAll("p", p)
                        .replaceAll("q", q)
                        .replaceAll("r", r)
                        .replaceAll("s", s)
                        .replaceAll("t", t)
                        .replaceAll("u", u)
                        .replaceAll("v", v)
                        .replaceAll("w", w)
                        .replaceAll("x", x)
                        .replaceAll("y", y)
                        .replaceAll("z", z)
                        .replaceAll("1", _1)
                        .replaceAll("2", _2)
                        .replaceAll("3", _3)
                        .replaceAll("4", _4)
                        .replaceAll("5", _5)
                        .replaceAll("6", _6)
                        .replaceAll("7", _7)
                        .replaceAll("8", _8)
                        .replaceAll("9", _9)
                        .replaceAll("0", _0) + text.subSequence(start + count, text.length());

                // setText replaces the whole content and the cursor then goes to the end of the
                // full text, not right after the inserted part; the watcher is re-attached only
                // after both.
                edtType.setText(replacestr);
                edtType.setSelection(replacestr.length());
                edtType.addTextChangedListener(watcher);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached here, so the setText("") just below already runs the watcher with an empty
        // insertion.
        edtType.addTextChangedListener(watcher);

        edtType.setText("");
        // Tapping the field switches to edit mode: the font and history lists and the no-data text
        // are hidden, the New, Save and Copy actions shown, and the keyboard requested.
        edtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lvFont.setVisibility(View.GONE);
                lvSaveList.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                txtNew.setVisibility(View.VISIBLE);
                txtSave.setVisibility(View.VISIBLE);
                txtCopy.setVisibility(View.VISIBLE);

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtType, InputMethodManager.SHOW_IMPLICIT);

                edtType.requestFocus();
                edtType.setCursorVisible(true);
                edtTypeText = edtType.getText().toString();

            }
        });

        // Opens the font list tab: tab and icon colours switch, the keyboard is hidden, and the
        // list slides up over the still-visible editor; the title is reset to "Fonts" and the
        // cursor hidden.
        imgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabListLayout.setBackgroundColor(getResources().getColor(R.color.theam));
                tabEditLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEmojiLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabHistoryLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabShareLayout.setBackgroundColor(getResources().getColor(R.color.unselect));

                imgList.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.white));
                imgEdit.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEmoji.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgHistory.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgShare.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));

                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }
                final Animation slide_up = AnimationUtils.loadAnimation(DashBoard.this,
                        R.anim.slide_up);
                lvFont.startAnimation(slide_up);

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtType.getWindowToken(), 0);
                if (!edtType.getText().toString().equals("")) {
                    edtTypeText = edtType.getText().toString();
                    // The current text is stored under "message" in the "fontStyle" preferences
                    // each time the font list is opened with text in the field.
                    editor.putString("message", edtTypeText);
                    editor.commit();
                }

                imgList.setVisibility(View.VISIBLE);
                lvFont.setVisibility(View.VISIBLE);
                lvSaveList.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                scrolEdt.setVisibility(View.VISIBLE);
                txt_title.setText("Fonts");
                edtType.setCursorVisible(false);

                // Each tab tap inflates a new flip animator into the shared set field and targets
                // it at the tapped icon.
                set = (AnimatorSet) AnimatorInflater.loadAnimator(DashBoard.this, R.animator.flip);
                set.setTarget(imgList);
                set.start();

            }
        });

        // Returns to editing: the font list slides down and is hidden, the cursor goes to the end
        // of the text, and the keyboard is requested.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabListLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEditLayout.setBackgroundColor(getResources().getColor(R.color.theam));
                tabEmojiLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabHistoryLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabShareLayout.setBackgroundColor(getResources().getColor(R.color.unselect));

                imgList.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEdit.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.white));
                imgEmoji.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgHistory.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgShare.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));

                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }

                final Animation slide_down = AnimationUtils.loadAnimation(DashBoard.this,
                        R.anim.slide_down);
                lvFont.startAnimation(slide_down);

                imgList.setVisibility(View.VISIBLE);
                lvFont.setVisibility(View.GONE);
                lvSaveList.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                scrolEdt.setVisibility(View.VISIBLE);
                Selection.setSelection(edtType.getText(), edtType.getText().length());
                edtType.requestFocus();
                edtType.setCursorVisible(true);

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtType, InputMethodManager.SHOW_IMPLICIT);

                set = (AnimatorSet) AnimatorInflater.loadAnimator(DashBoard.this, R.animator.flip);
                set.setTarget(imgEdit);
                set.start();

            }
        });

        // Before opening EmojiActivity the current text and the launch "style" extra are saved to
        // "fontStyle"; these are what onCreate restores when DashBoard is created again, and a
        // result for request code 2 comes back through onActivityResult.
        imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabListLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEditLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEmojiLayout.setBackgroundColor(getResources().getColor(R.color.theam));
                tabHistoryLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabShareLayout.setBackgroundColor(getResources().getColor(R.color.unselect));

                imgList.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEdit.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEmoji.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.white));
                imgHistory.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgShare.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));


                set = (AnimatorSet) AnimatorInflater.loadAnimator(DashBoard.this, R.animator.flip);
                set.setTarget(imgEmoji);
                set.start();

                editor.putString("tempText", edtType.getText().toString());
                editor.putString("style", style);
                editor.commit();

                Intent sharedIntent = new Intent(DashBoard.this, EmojiActivity.class);
                linerNavigation.setTransitionName("simple_activity_transition");
                // The scene transition uses linerNavigation and its transition name as the shared
                // element.
                startActivityForResult(sharedIntent, 2, ActivityOptionsCompat.makeSceneTransitionAnimation(DashBoard.this, linerNavigation, ViewCompat.getTransitionName(linerNavigation)).toBundle());


            }
        });

        // Opens saved history: the list is reloaded from DatabaseSaveFont on each tap, copied into
        // new ModelSaveFont objects by id and saved style, and shown through a new adapter; an
        // empty result hides both lists and shows the no-data text instead.
        imgHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tabListLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEditLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEmojiLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabHistoryLayout.setBackgroundColor(getResources().getColor(R.color.theam));
                tabShareLayout.setBackgroundColor(getResources().getColor(R.color.unselect));

                imgList.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEdit.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEmoji.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgHistory.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.white));
                imgShare.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));

                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }
                final Animation slide_up = AnimationUtils.loadAnimation(DashBoard.this,
                        R.anim.slide_up);
                lvSaveList.startAnimation(slide_up);

                lvFont.setVisibility(View.GONE);
                scrolEdt.setVisibility(View.VISIBLE);

                set = (AnimatorSet) AnimatorInflater.loadAnimator(DashBoard.this, R.animator.flip);
                set.setTarget(imgHistory);
                set.start();

                txt_title.setText("Fonts");
                savedStyleArray.clear();
                edtType.setCursorVisible(false);

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtType.getWindowToken(), 0);

                savedFontList = databaseSaveFont.getSaveFont();
                savedFonts = new ArrayList<>();

                for (int i = 0; i < savedFontList.size(); i++) {
                    // The adapter holds these copies, so deleting a row removes it from
                    // savedFonts, not from savedFontList.
                    savedFonts.add(new ModelSaveFont(savedFontList.get(i).getId(), savedFontList.get(i).getSaved_style()));
                }

                if (savedFonts != null) {
                    lvSaveList.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(DashBoard.this, savedFonts);
                    lvSaveList.setHasFixedSize(false);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(DashBoard.this, LinearLayoutManager.VERTICAL, false);
                    mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    lvSaveList.setLayoutManager(mLayoutManager);
                    lvSaveList.setAdapter(recyclerViewAdapter);
                }

                // Runs after the adapter is attached, so with zero saved fonts this overrides the
                // visibility set just above.
                if (savedFonts.size() == 0) {
                    lvSaveList.setVisibility(View.GONE);
                    lvFont.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }
        });

        // Shares the field's text followed by a blank line and a link to the app's store page
        // through the system chooser, then hides the lists.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabListLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEditLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabEmojiLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabHistoryLayout.setBackgroundColor(getResources().getColor(R.color.unselect));
                tabShareLayout.setBackgroundColor(getResources().getColor(R.color.theam));

                imgList.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEdit.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgEmoji.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgHistory.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.newgray));
                imgShare.setColorFilter(ContextCompat.getColor(DashBoard.this, R.color.white));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);


                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                String shareBody = edtType.getText().toString();
                String shareBody2 = " \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody + shareBody2);
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));

                lvFont.setVisibility(View.GONE);
                lvSaveList.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                set = (AnimatorSet) AnimatorInflater.loadAnimator(DashBoard.this, R.animator.flip);
                set.setTarget(imgShare);
                set.start();

            }
        });


        // Clearing the field fires the watcher with an empty insertion, and styleArray stays as it
        // is for the next input.
        txtNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Log.d("temp", String.valueOf(index));
                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }
                edtType.setText("");
            }
        });

        // The clip's label and text are both the field's current text.
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }
                ClipboardManager clipboardManager = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(edtType.getText().toString(), edtType.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(DashBoard.this, "Text copied to the clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        // Saves the field's text to history unless it is empty or already saved. All saved strings
        // are read from the cursor first and matched by exact string equality, so saving "hi" a
        // second time returns silently with no toast, while "hi " counts as new.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (index <= 4) {
                    index++;
                } else {
                    index = 1;
                }
                ArrayList<String> temp = new ArrayList<>();

                ModelSaveFont saveFont = new ModelSaveFont();

                String savestring = edtType.getText().toString();
                Log.i("savestring", savestring + "");

                Cursor cr = databaseSaveFont.getSavedStyle();

                if (cr.moveToFirst()) {
                    while (!cr.isAfterLast()) {

                        temp.add(cr.getString(cr.getColumnIndex(UtilSaveFont.SAVED_STYLE)));

                        cr.moveToNext();
                    }
                }
                // The cursor is closed before any branch runs, so the early return below does not
                // leave it open.
                cr.close();

                // matches("") is true only for the empty string.
                if (savestring.matches("")) {
                    Toast.makeText(DashBoard.this, "No Text To Save", Toast.LENGTH_SHORT).show();
                } else if (temp.contains(savestring)) {

                    return;
                } else {
                    saveFont.setSaved_style(savestring);
                    databaseSaveFont.insertFonts(saveFont);

                    Toast.makeText(getApplication(), "Saved", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Restores carried-over state. With no "text" extra, a stored "tempText" refills the field
        // and a stored "style" sets the title, and empty values have their keys removed. With a
        // "text" extra, the editor is shown, "tempText" and the title are restored, and the extra
        // is appended after the watcher is removed.
        if (emojiText.equals("")) {
            String temp_str = sharedPreferences.getString("tempText", "");
            String name = sharedPreferences.getString("style", "");
            if (temp_str.equals("")) {

                sharedPreferences.edit().remove("tempText").commit();
            } else {
                edtType.setText(temp_str);
            }
            if (name.equals("")) {
                sharedPreferences.edit().remove("style").commit();

            } else {
                txt_title.setText(name);
            }

        } else {
            lvFont.setVisibility(View.GONE);
            scrolEdt.setVisibility(View.VISIBLE);

            String temp_str = sharedPreferences.getString("tempText", "");
            String name = sharedPreferences.getString("style", "");
            if (name.equals("")) {

                edtType.setText(temp_str);
                txt_title.setText("Fonts");
            } else {

                edtType.setText(temp_str);
                txt_title.setText(name);
            }

            // The watcher must be off during append, otherwise the appended text would be treated
            // as typed input and its ASCII letters and digits mapped through styleArray.
            edtType.removeTextChangedListener(watcher);
            edtTypeText = edtType.getText().toString();


            edtType.append(emojiText);
            edtType.addTextChangedListener(watcher);
            // Moves the cursor after the appended text.
            Selection.setSelection(edtType.getText(), edtType.getText().length());

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Unregisters the receiver that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    /**
     * Every menu item is reported as handled without any action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Runs after onCreate has read "tempText", so each start clears the key and text is carried
     * over only by the onCreate that follows a fresh save; apply writes asynchronously.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedPreferences.edit().remove("tempText").apply();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * Shows a "Note" dialog when "firstrun" is missing or true, and its OK opens a second "How to
     * use?" dialog. The flag is written false right after the first dialog is shown, whether or
     * not the user taps OK, so the note appears only on that first call.
     */
    public void showFirstDialog() {
        SharedPreferences getPrefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

        boolean isFirstStart = getPrefs.getBoolean("firstrun", true);

        if (isFirstStart) {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Note");
            alertDialogBuilder.setMessage("1) This application greatly works with version 1.0 and above.\n\n2) Some of the style doesn't work with version lower than 1.0");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    AlertDialog alertDialog = new AlertDialog.Builder(DashBoard.this).create();
                    alertDialog.setTitle("How to use?");
                    alertDialog.setMessage("1) Select any style from the list below.\n\n2) Copy the text & paste wherever you want.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });

                    alertDialog.show();
                    return;
                }
            });

            alertDialogBuilder.show();

            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).apply();
        }
    }

    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        // Mobile or Wi-Fi connected or connecting counts as online, and every other state returns
        // false.
        if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {


            return true;
        }
        return false;
    }

    /**
     * Inner, non-static adapter, so its row handlers can reach the activity's edtType and
     * lvSaveList directly. Each row shows one saved string, appends it on tap, and reveals a
     * delete button when swiped open.
     */
    public class RecyclerViewAdapter extends RecyclerSwipeAdapter<RecyclerViewAdapter.SimpleViewHolder> {

        private Context mContext;
        private List<ModelSaveFont> mDataset;

        /**
         * Holds the row's SwipeLayout, text and trash icon, looked up once per inflated row.
         */
        public class SimpleViewHolder extends RecyclerView.ViewHolder {
            SwipeLayout swipeLayout;
            CustomRegularTextView nameText;
            ImageView trashButton;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                swipeLayout = itemView.findViewById(R.id.swipe);
                nameText = itemView.findViewById(R.id.txtName);
                trashButton = itemView.findViewById(R.id.trash);
            }
        }

        /**
         * The list is kept by reference, so removals made here also change the savedFonts list
         * passed in by the history tab.
         */
        public RecyclerViewAdapter(Context context, List<ModelSaveFont> objects) {


            mContext = context;
            mDataset = objects;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout parameters but not attached, as RecyclerView
            // attaches rows itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_history, parent, false);
            return new SimpleViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

            final ModelSaveFont modelSaveFont = mDataset.get(position);


            viewHolder.nameText.setText(modelSaveFont.getSaved_style());


            // Unlike the launch-text append in onCreate, the watcher stays attached here, so ASCII
            // letters and digits in the saved string go through the current style map as they are
            // appended.
            viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtType.append(modelSaveFont.getSaved_style());
                    lvSaveList.setVisibility(View.GONE);
                    edtType.requestFocus();
                    edtType.setCursorVisible(true);

                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtType, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            // Opening a row plays a 500 ms Tada animation on its trash icon after a 100 ms delay.
            viewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {

                    YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(layout.findViewById(R.id.trash));
                }
            });

            // position is the one captured when the row was bound. The row is deleted by its
            // database id, and only when at least one row was removed is it taken out of mDataset;
            // notifyItemRangeChanged then makes the rows after it rebind, so their handlers
            // capture their new, shifted positions.
            viewHolder.trashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DatabaseSaveFont database = new DatabaseSaveFont(mContext);
                    Integer deletedRows = database.deleteFont(String.valueOf(mDataset.get(position).getId()));
                    if (deletedRows > 0) {

                        mDataset.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mDataset.size());
                    }

                    Toast.makeText(DashBoard.this, "Successfully removed!", Toast.LENGTH_SHORT).show();
                }
            });

            // mItemManger comes from RecyclerSwipeAdapter; binding each row through it lets the
            // adapter track that row's swipe state.
            mItemManger.bindView(viewHolder.itemView, position);
        }

        /**
         * Names the SwipeLayout view id inside each row, which the item manager looks up.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        /**
         * The count follows mDataset, so it drops as rows are deleted.
         */
        @Override
        public int getItemCount() {
            return mDataset.size();
        }

    }
}
