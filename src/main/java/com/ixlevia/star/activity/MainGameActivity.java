/*
 * Runs one level of a picture-guessing word game: it shows a question's title, image and letter
 * pool, builds one answer tile per answer character, and on a win shows a result panel, grants
 * coins for a first pass and moves to the next level. onCreate loads all four question pages from
 * assets into the shared Caitu application object once per process, restores coins and progress
 * from preferences, then wires views in a fixed order. The level shown is the zero-based position
 * from the launching intent, and the Next button advances it in place until position 399. Spending
 * coins on hints goes through confirmation dialogs whose buttons hand off to separate listener
 * classes.
 */
package com.ixlevia.star.activity;

import a.b.c.st.SpotManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.we.app.AdHelper;
import com.ixlevia.star.R;
import com.ixlevia.star.layout.StrLinear;
import com.ixlevia.star.model.Checkpoint;
import com.ixlevia.star.util.AppHelper;
import com.ixlevia.star.util.Caitu;
import com.ixlevia.star.util.CoinManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for playing one level, reused across levels by reloading its views in place when the
 * player presses Next.
 */
public class MainGameActivity extends Activity { 
    /**
     * Coin counter area; its click listener is set in onCreate.
     */
    private LinearLayout coinButton;
    TextView coinText;
    
    /**
     * answerText plays answerAnimation when the win panel appears; the two scale animations are
     * loaded in onCreate but only read outside this class.
     */
    private TextView answerText;
    private Animation answerAnimation;
    Animation scaleAnimation1;
    Animation scaleAnimation2;
    
    /**
     * Must run before loadQuestion, which writes into titleText, imageView and strLinear.
     */
    private void initViews() {
        titleText = (TextView)findViewById(R.id.title);
        imageView = (ImageView)findViewById(R.id.img);
        answerLayout = (LinearLayout)findViewById(R.id.answer_layout);
        curPoint = (TextView)findViewById(R.id.mCurPoint);
        beatText = (TextView)findViewById(R.id.beat);
        checkpointText = (TextView)findViewById(R.id.mCurPoint2);
        answerDisplay = (TextView)findViewById(R.id.mAnswer);
        winLayout = (LinearLayout)findViewById(R.id.win_layout);
        strLinear = (StrLinear)findViewById(R.id.str_linear);
        strLayoutFrame = findViewById(R.id.str_layout_frame);
        awardLayout = (LinearLayout)findViewById(R.id.award);
        gameLayout = (LinearLayout)findViewById(R.id.gameLayout);
    }
    
    /**
     * Builds a full-screen translucent dialog from the shared exit_dialog_main layout, as do the
     * two dialogs below, and fills in its title and message text; OK is wired to
     * OfferWallDismissListener.
     */
    final void showNotEnoughCoinsDialog(Activity context) {
        Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.exit_dialog_main);
        dialog.getWindow().setWindowAnimations(R.style.alertStyle);
        
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        Button OKButton = (Button) dialog.findViewById(R.id.ok);

        dialogTitle.setText("金币不足");
        dialogMessage.setText("金币是免费的哦，快去获取吧");
        cancelButton.setOnClickListener(new CloseDialogListener(this, dialog));
        OKButton.setOnClickListener(new OfferWallDismissListener(this, dialog));
        dialog.show();
    }
    
    /**
     * Confirmation dialog whose message states a 30-coin cost; the OK listener, not this method,
     * carries out the action.
     */
    private void showRemoveWrongDialog(Activity context) {
        Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.exit_dialog_main);
        dialog.getWindow().setWindowAnimations(R.style.alertStyle);
        
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        Button OKButton = (Button) dialog.findViewById(R.id.ok);

        dialogTitle.setText("温馨提示");
        dialogMessage.setText("确认花费30金币获去掉一个错误答案吗？");
        cancelButton.setOnClickListener(new CloseDialogListener(this, dialog));
        OKButton.setOnClickListener(new ConfirmRemoveWrongListener(this, dialog));
        dialog.show();
    }
    
    /**
     * Same layout again, with a 90-coin hint message; cancel uses DismissDialogListener here
     * rather than CloseDialogListener.
     */
    private void showHintDialog(Activity context) {
        Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.exit_dialog_main);
        dialog.getWindow().setWindowAnimations(R.style.alertStyle);
        
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialog_message);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        Button OKButton = (Button) dialog.findViewById(R.id.ok);

        dialogTitle.setText("温馨提示");
        dialogMessage.setText("确认花费90金币获得一个文字提示吗？");
        cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
        OKButton.setOnClickListener(new HintClickListener(this, dialog));
        dialog.show();
    }
    
    /**
     * Walks the tree depth-first, disabling and making unclickable each LinearLayout and TextView,
     * and disabling ImageViews; other ViewGroups are recursed into but keep their own state.
     */
    public static void disableViews(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof LinearLayout) {
                    child.setClickable(false);
                    child.setEnabled(false);
                }
                disableViews((ViewGroup) child);
            } else if (child instanceof TextView) {
                child.setEnabled(false);
                child.setClickable(false);
            } else if (child instanceof Button) {
                child.setEnabled(false);
            } else if (child instanceof ImageView) {
                child.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of disableViews, restoring the same views; the Next handler calls it after
     * showWinLayout has disabled the game layout.
     */
    public static void enableViews(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof LinearLayout) {
                    child.setClickable(true);
                    child.setEnabled(true);
                }
                enableViews((ViewGroup) child);
            } else if (child instanceof TextView) {
                child.setEnabled(true);
                child.setClickable(true);
            } else if (child instanceof Button) {
                child.setEnabled(true);
            } else if (child instanceof ImageView) {
                child.setEnabled(true);
            }
        }
    }
    
    /**
     * Hooks the letter-pool view and its frame to listener classes that receive this activity, so
     * they can read and change its package-visible fields.
     */
    private void setListeners() {
        strLinear.setClickListener(new StrClickListener(this));
        strLinear.setAnimationListener(new StrAnimationListener(this));
        strLayoutFrame.setOnTouchListener(new StrTouchListener(this));
    }
    
    /**
     * position is zero-based, so level one is shown as 1.
     */
    final void updateLevelText() {
        curPoint.setText(String.valueOf(position + 1));
    }
    
    /**
     * Shows the win panel, grants the reward on a first pass, and may show an interstitial ad.
     */
    final void showWinLayout() {
        disableViews(gameLayout);
        winLayout.setVisibility(View.VISIBLE);
        answerText.startAnimation(answerAnimation);
        answerAnimation.setAnimationListener(new WinAnimationListener(this));
        // Example: a saved checkpoint of 7 gives currentSeq 8, percent 2.0, shown as "2.00%".
        int currentSeq = application.getCheckpoint() + 1;
        float percent = (float) currentSeq / 4;
        // The floor of 0.01 is only reached when the saved checkpoint is below zero.
        if (percent <= 0) {
            percent = 0.01f;
        }
        DecimalFormat df = new DecimalFormat("##0.00");
        String beatPercent = df.format(percent) + "%";
        beatText.setText(String.format(getString(R.string.game_enter_layout_bottom_text), beatPercent));
        // Rewards only the first pass: with checkpoint 4, position 4 gives 5 > 4, so the
        // checkpoint becomes 5 and 10 coins are added; replaying position 2 gives 3 > 4, false,
        // and the award row is hidden.
        if ((position + 1) > application.getCheckpoint()) {
            AppHelper.onLevelPassed();
            application.setCheckpoint(position + 1);
            int coin = CoinManager.getInstance().getCoin();
            CoinManager.getInstance().setCoin(coin + 10);
            awardLayout.setVisibility(View.VISIBLE);
        } else {
            awardLayout.setVisibility(View.INVISIBLE);
        }
        checkpointText.setText(String.valueOf(position + 1));
        answerDisplay.setText(answer);
        // Ads come on every third level counted from one: positions 2, 5, 8 give levels 3, 6, 9.
        if ((position + 1) % 3 == 0) {
            AdHelper.request(this, new AdCallbackListener(this));
            SpotManager.getInstance(this).setSpotTimeout(5000);
            SpotManager.getInstance(this).showSpotAds(this);
        }
        // Refreshed last so the counter includes the 10-coin reward added above.
        coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
    }
    
    /**
     * Picks the Checkpoint for position, splits its letters into single-character strings, and
     * pushes title, image and letters into the views; answer and answerChars must be set before
     * createAnswerViews runs.
     */
    private void loadQuestion() {
        int firstCount = application.getPage1().size();
        int secondCount = application.getPage2().size();
        int thirdCount = application.getPage3().size();
        // index of the level inside its page of 100 levels
        int index;
        // Example: position 150 gives index 50; anything outside 100..399 keeps position itself as
        // the index.
        if (position >= 100 && position < 200) {
            index = position - 100;
        } else if (position >= 200 && position < 300) {
            index = position - 200;
        } else if (position >= 300 && position < 400) {
            index = position - 300;
        } else {
            index = position;
        }
        // The page is chosen from position and the page sizes, so a replayed level comes from its
        // own page whatever the saved progress.
        if (position >= 0 && position < firstCount) {
            currentQuestion = application.getPage1().get(index);
        } else if (position >= firstCount && position < firstCount + secondCount) {
            currentQuestion = application.getPage2().get(index);
        } else if (position >= firstCount + secondCount && position < firstCount + secondCount + thirdCount) {
            currentQuestion = application.getPage3().get(index);
        } else if (position >= firstCount + secondCount + thirdCount) {
            currentQuestion = application.getPage4().get(index);
        }
        // answerChars starts with one empty slot per answer character, for the tile listeners to
        // fill.
        answer = currentQuestion.getAnswer();
        answerChars = new String[answer.length()];
        letters = currentQuestion.getLetters();
        int length = letters.length();
        letterChars = new String[length];
        // substring(i, i + 1) splits by UTF-16 char, so "ABC" becomes {"A","B","C"}.
        for (int i = 0; i < length; i++) {
            letterChars[i] = letters.substring(i, i + 1);
        }
        titleText.setText(currentQuestion.getTitle());
        // The image path is an asset path; if opening fails the error is only logged and the
        // ImageView keeps its previous bitmap.
        try {
            InputStream imageStream = getAssets().open(currentQuestion.getImagePath());
            imageView.setImageBitmap(BitmapFactory.decodeStream(imageStream));
            imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // refresh must follow setData so the letter pool redraws with the new letters.
        strLinear.setData(letterChars);
        strLinear.refresh();
    }
    
    /**
     * Reads data_page_1 to data_page_4 in four independent blocks, so a missing or malformed file
     * only leaves that one page unset.
     */
    private void loadQuestionData() {
        String line;
        try {
            InputStream is = getAssets().open("data_page_1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            // readLine drops line endings, so lines are joined with no separator before JSON
            // parsing.
            while (null != (line=reader.readLine())) {
                buffer.append(line);
            }
            reader.close();
            JSONObject jsonObject = new JSONObject(buffer.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            int length = jsonArray.length();
            ArrayList<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
            for (int i = 0; i < length; i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                // Each entry must have integer x and y plus string title, img, answer and str; a
                // missing key throws JSONException and that page's list is never stored.
                Checkpoint cp = new Checkpoint(new Point(jObj.getInt("x"), jObj.getInt("y")), 
                        jObj.getString("title"), jObj.getString("img"), jObj.getString("answer"), jObj.getString("str"));
                checkpoints.add(cp);
            }
            // setPage1 is reached only after the whole file parses, so a failed parse leaves page
            // 1 null and onCreate reloads all pages next time.
            application.setPage1(checkpoints);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            InputStream is = getAssets().open("data_page_2");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            while (null != (line=reader.readLine())) {
                buffer.append(line);
            }
            reader.close();
            JSONObject jsonObject = new JSONObject(buffer.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            int length = jsonArray.length();
            ArrayList<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
            for (int i = 0; i < length; i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                Checkpoint cp = new Checkpoint(new Point(jObj.getInt("x"), jObj.getInt("y")), 
                        jObj.getString("title"), jObj.getString("img"), jObj.getString("answer"), jObj.getString("str"));
                checkpoints.add(cp);
            }
            application.setPage2(checkpoints);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            InputStream is = getAssets().open("data_page_3");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            while (null != (line=reader.readLine())) {
                buffer.append(line);
            }
            reader.close();
            JSONObject jsonObject = new JSONObject(buffer.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            int length = jsonArray.length();
            ArrayList<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
            for (int i = 0; i < length; i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                Checkpoint cp = new Checkpoint(new Point(jObj.getInt("x"), jObj.getInt("y")), 
                        jObj.getString("title"), jObj.getString("img"), jObj.getString("answer"), jObj.getString("str"));
                checkpoints.add(cp);
            }
            application.setPage3(checkpoints);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            InputStream is = getAssets().open("data_page_4");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            while (null != (line=reader.readLine())) {
                buffer.append(line);
            }
            reader.close();
            JSONObject jsonObject = new JSONObject(buffer.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            int length = jsonArray.length();
            ArrayList<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
            for (int i = 0; i < length; i++) {
                JSONObject jObj = jsonArray.getJSONObject(i);
                Checkpoint cp = new Checkpoint(new Point(jObj.getInt("x"), jObj.getInt("y")), 
                        jObj.getString("title"), jObj.getString("img"), jObj.getString("answer"), jObj.getString("str"));
                checkpoints.add(cp);
            }
            application.setPage4(checkpoints);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Coins and checkpoint are kept in preferences as decimal strings, read as 0 when absent.
     */
    private void restoreProgress() {
        SharedPreferences prefs = application.getPrefs();
        int initialCoin = Integer.parseInt(prefs.getString("coin", "0"));
        application.setCoin(initialCoin);
        int initialCheckpoint = Integer.parseInt(prefs.getString("currentcheckpoint", "0"));
        application.setCheckpoint(initialCheckpoint);
    }
    
    /**
     * Adds one tile per answer character to answerLayout; callers must clear the layout first,
     * since tiles are appended to whatever is there.
     */
    private void createAnswerViews() {
        int count = answer.length();
        answerViews = new TextView[count];
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, giving 6 px left and right of each tile.
        lp.setMargins(6, 0, 6, 0);
        TextView view = null;
        for (int i = 0; i < count; i++) {
            view = (TextView) inflater.inflate(R.layout.answer_item, null);
            answerLayout.addView(view, lp);
            // Each tile's listener gets its index, so slot i of answerChars and answerViews belong
            // to tile i.
            view.setOnClickListener(new TileClickListener(this, i));
            answerViews[i] = view;
        }
    }
    
    private LinearLayout gameLayout;
    private TextView titleText;
    private TextView curPoint;
    private TextView beatText;
    private ImageView imageView;
    private LinearLayout answerLayout;
    private LinearLayout winLayout;
    StrLinear strLinear;
    View strLayoutFrame;
    private LinearLayout awardLayout;
    TextView checkpointText;
    TextView answerDisplay;
    
    /**
     * Full wake lock keeps the screen on; acquired in onResume and released in onPause, so it is
     * held only while the screen is in front.
     */
    private PowerManager.WakeLock wakeLock;
    
    /**
     * Zero-based level index over all pages; Next stops advancing at 399.
     */
    private int position;
    
    Timer timer;
    
    /**
     * Application object holding the four question pages, preferences and the saved checkpoint, so
     * they outlive this activity.
     */
    private Caitu application;
    
    private Checkpoint currentQuestion;
    String answer;
    String letters;
    /**
     * answerViews, answerChars and letterChars are rebuilt for each level and read by the listener
     * classes.
     */
    TextView[] answerViews;
    String[] answerChars;
    String[] letterChars;
    boolean lettersReady;
    
    int pendingCount;
    int retries;
    
    private final int stateIdle = 0;
    private final int stateBusy = 1;
    private final int stateDone = 2;

    /**
     * Order matters: initViews before loadQuestion, which fills views, and loadQuestion before
     * createAnswerViews, which needs answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_game_layout);
        AdHelper.init(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = 
                pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getPackageName());
        Intent intent = getIntent();
        // -1 marks a missing extra; the activity then finishes and returns before touching the
        // application object.
        if (null != intent && intent.getIntExtra("position", -1) != -1) {
            position = intent.getIntExtra("position", -1);
        } else {
            finish();
            return;
        }
        
        application = (Caitu) getApplication();
        
        // A null page 1 means data has not been loaded in this process, so loading, progress
        // restore and the helper setup run once here.
        if (application.getPage1() == null) {
            loadQuestionData();
            restoreProgress();
            
            //initialize coins
            CoinManager.init(this);
            AppHelper.init(this);
            AppHelper.loadAds(this);
        }
        
        initViews();
        loadQuestion();
        setListeners();
        createAnswerViews();
        updateLevelText();
        // coinButton, answerText and the animations are looked up after loadQuestion, but
        // showWinLayout uses answerText and answerAnimation, so they must exist before any win.
        coinButton = (LinearLayout) findViewById(R.id.coinButton);
        coinButton.setOnClickListener(new OfferWallClickListener(this));
        answerText = (TextView) findViewById(R.id.answerText);
        answerAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_scale_text);
        scaleAnimation1 = AnimationUtils.loadAnimation(this, R.anim.dialog_scale_text1);
        scaleAnimation2 = AnimationUtils.loadAnimation(this, R.anim.dialog_scale_text2);
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock taken in onResume.
        wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        // Looked up here rather than in initViews so the count is refreshed each time the screen
        // returns, such as after earning coins elsewhere.
        coinText = (TextView) findViewById(R.id.coin);
        coinText.setText(String.valueOf(CoinManager.getInstance().getCoin()));
    }

    /**
     * Each case first checks AppHelper.isFastClick and returns doing nothing on a rapid repeat;
     * otherwise it records the click before acting.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            if (!AppHelper.isFastClick()) {
                AppHelper.recordClick();
                finish();
            } else {
                return;
            }
            break;
        case R.id.delete:
            if (!AppHelper.isFastClick()) {
                AppHelper.recordClick();
                showRemoveWrongDialog(this);
            } else {
                return;
            }
            break;
        case R.id.help:
            if (!AppHelper.isFastClick()) {
                AppHelper.recordClick();
                showHintDialog(this);
            } else {
                return;
            }
            break;
        case R.id.next:
            if (!AppHelper.isFastClick()) {
                AppHelper.recordClick();
                // 399 is the last level, so Next shows the completion screen instead of advancing.
                if (position == 399) {
                    AppHelper.showGameComplete(this);
                    return;
                }
                checkpointText.setVisibility(View.INVISIBLE);
                answerDisplay.setVisibility(View.INVISIBLE);
                // Clearing old tiles is needed because createAnswerViews only appends; without it
                // the previous answer's tiles would remain.
                answerLayout.removeAllViews();
                position++;
                loadQuestion();
                createAnswerViews();
                updateLevelText();
                winLayout.setVisibility(View.INVISIBLE);
                // Undoes the disableViews call made in showWinLayout so the new level is playable.
                enableViews(gameLayout);
            } else {
                return;
            }
            break;
            default:
                break;
        }
    }

}
