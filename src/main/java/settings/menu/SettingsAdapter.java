/*
 * Turns a list of SettingItem entries into RecyclerView rows and runs the setting a row names when
 * it is tapped. Each item becomes a header text row or an icon-and-label row built on
 * ChevronLayout, with or without a bottom divider. Binding stores the item's action string as a
 * view tag under R.string.TAG_CLICK, and the holders' click listeners read it back and pass it to
 * performAction. That dispatcher starts another activity, fills SettingActivity's static overlay
 * with a panel, or hands off to helpers for date settings, consent options, cropping or a feedback
 * email.
 */
package settings.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.LauncherUtils;

import com.lw.computerlauncher.R;
import com.lw.computerlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.computerlauncher.setting.SettingActivity;
import com.lw.computerlauncher.setting.font.FontSettingActivity;
import com.lw.computerlauncher.setting.icon.IconPackActivity;
import com.lw.computerlauncher.setting.language.LanguageSetting;
import com.lw.computerlauncher.setting.lockedapps.activity.LockedAppsActivity;
import com.lw.computerlauncher.setting.pageranimation.PagerAnimationActivity;
import com.lw.computerlauncher.setting.themecolor.ThemeColorActivity;
import com.lw.computerlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.computerlauncher.weatheractivity.WeatherActivity;

import java.util.List;

import consent.ConsentHelper;
import consent.ConsentInfo;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps the caller's list object and reads it by position in every callback, so
     * changes to that list need a RecyclerView notify call before the rows reflect them.
     */
    List<SettingItem> items;
    private final int width;
    private final int rowHeight;
    private final Typeface typeface;
    private final SharedPreferences prefs;
    private final Context context;
    private final int textSize;
    private final int highlightColor;
    private final int padding;
    private final Activity activity;
    /**
     * Colours are hex strings without the leading '#'; every use here prepends it before
     * Color.parseColor, and ChevronLayout also prepends an alpha byte to the tint.
     */
    String textColorHex, subTextColorHex, strokeColorHex, tintColorHex;

    public SettingsAdapter(List<SettingItem> items, Context context, Activity act, int width, SharedPreferences prefs, Typeface typeface, int textSize, int highlightColor, int padding, String textColorHex, String subTextColorHex, String strokeColorHex, String tintColorHex) {
        this.items = items;
        this.context = context;
        this.activity = act;
        this.width = width;
        this.prefs = prefs;
        this.typeface = typeface;
        this.textSize = textSize;
        this.highlightColor = highlightColor;
        this.padding = padding;
        // A 720-pixel width gives 120-pixel item rows and 84-pixel headers, since headers take 70
        // percent of this.
        this.rowHeight = width / 6;
        this.textColorHex = textColorHex;
        this.subTextColorHex = subTextColorHex;
        this.strokeColorHex = strokeColorHex;
        this.tintColorHex = tintColorHex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 = section header, -1 = row without divider line, 1 = row with divider line
    @Override
    public int getItemViewType(final int position) {

        // Header is tested before chevron, so an item flagged as both becomes a header;
        // onBindViewHolder tests in the same order, which keeps each of its casts matched to the
        // holder built for that type.
        return items.get(position).isHeader() ? 0 : items.get(position).isChevron() ? -1 : 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (items.get(position).isHeader()) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.title.setText(items.get(position).getLabel());

        } else if (items.get(position).isChevron()) {
            ArrowItemHolder arrowItemHolder = (ArrowItemHolder) holder;
            arrowItemHolder.label.setText(items.get(position).getLabel());
            arrowItemHolder.icon.setImageResource(items.get(position).getIconRes());
            // Rows are recycled, so the action tag is rewritten on every bind and a tap dispatches
            // the action of the item currently shown.
            arrowItemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(position).getAction());
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.label.setText(items.get(position).getLabel());
            itemHolder.icon.setImageResource(items.get(position).getIconRes());
            itemHolder.itemView.setTag(R.string.TAG_CLICK, items.get(position).getAction());

        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and -1 come from getItemViewType; any other value, here 1, gets a plain row with
        // a divider.
        if (viewType == 0) {

            LinearLayout row = createHeaderRow();
            return new HeaderHolder(row);
        } else {

            if (viewType == -1) {

                LinearLayout row = createChevronRow();
                return new ArrowItemHolder(row);
            } else {
                LinearLayout row = createPlainRow();
                return new ItemHolder(row);


            }
        }


    }


    /**
     * Wraps the single label that createHeaderRow adds at child index 0.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView title;

        HeaderHolder(LinearLayout row) {
            super(row);
            this.title = (TextView) row.getChildAt(0);


        }
    }

    /**
     * Wraps a row from createPlainRow; the child indices below rely on that method adding the icon
     * before the label.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView label;
        ImageView icon;

        ItemHolder(LinearLayout row) {
            super(row);
            this.icon = (ImageView) row.getChildAt(0);
            this.label = (TextView) row.getChildAt(1);

            // Set once per holder; the action comes from the view's tag, not from the holder's
            // position.
            row.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            String action = (String) view.getTag(R.string.TAG_CLICK);
            performAction(action);
        }
    }

    /**
     * Same layout and click handling as ItemHolder, for rows from createChevronRow, which draw no
     * divider.
     */
    public class ArrowItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView label;
        ImageView icon;

        ArrowItemHolder(LinearLayout row) {
            super(row);
            this.icon = (ImageView) row.getChildAt(0);
            this.label = (TextView) row.getChildAt(1);


            row.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            String action = (String) view.getTag(R.string.TAG_CLICK);
            performAction(action);
        }
    }

    /**
     * Strings without a case fall to the default branch and do nothing. The action must not be
     * null, since a Java switch on a null String throws NullPointerException.
     */
    private void performAction(String action) {


        switch (action) {
            case "HIDDEN_APPS":

                context.startActivity(new Intent(context, HiddenAppsActivity.class));
                break;

            case "DARK_MODE":

                // The panel replaces whatever the shared overlay holds, so only one panel shows at
                // a time; if the static overlay is null the tap has no effect.
                if (SettingActivity.overlayLayout != null) {
                    SettingActivity.overlayLayout.removeAllViews();
                    SettingActivity.overlayLayout.addView(DarkModePanel.create(context, activity, width, typeface, padding, textSize, textColorHex, subTextColorHex));
                    SettingActivity.overlayLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "REMOVE_ADS":
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lw.computerlauncher")));
                break;

            case "RESET":

                if (SettingActivity.overlayLayout != null) {
                    SettingActivity.overlayLayout.removeAllViews();
                    SettingActivity.overlayLayout.addView(ResetPanel.create(context, activity, width, typeface, padding, textSize, textColorHex, subTextColorHex));
                    SettingActivity.overlayLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Font size and font type open the same activity; the TAB_NO extra picks tab 1 or tab
            // 0.
            case "FONT_SIZE":
                Intent intent4 = new Intent(context, FontSettingActivity.class);
                intent4.putExtra("TAB_NO", 1);
                context.startActivity(intent4);
                break;
            case "FONT_TYPE":
                Intent intent1 = new Intent(context, FontSettingActivity.class);
                intent1.putExtra("TAB_NO", 0);
                context.startActivity(intent1);
                break;

            case "TIME_FORMAT":
                LauncherUtils.openDateSettings(context);
                break;

            case "LANGUAGE":
                context.startActivity(new Intent(context, LanguageSetting.class));
                break;

            case "THEME":
                context.startActivity(new Intent(context, ThemeColorActivity.class));
                break;

            case "BATTERY_SAVER":

                if (SettingActivity.overlayLayout != null) {
                    SettingActivity.overlayLayout.removeAllViews();
                    SettingActivity.overlayLayout.addView(BatterySaverPanel.create(context, activity, width, typeface, padding, textSize, textColorHex, subTextColorHex));
                    SettingActivity.overlayLayout.setVisibility(View.VISIBLE);
                }
                break;

            case "LOCKED_APPS":

                context.startActivity(new Intent(context, LockedAppsActivity.class));

                break;

            case "RESTART":

                if (SettingActivity.overlayLayout != null) {
                    SettingActivity.overlayLayout.removeAllViews();
                    SettingActivity.overlayLayout.addView(RestartPanel.create(context, activity, width, typeface, padding, textSize, textColorHex, subTextColorHex));
                    SettingActivity.overlayLayout.setVisibility(View.VISIBLE);
                }
                break;

            case "FEEDBACK":
                sendFeedbackEmail(context);
                break;

            case "PRIVACY":
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL; the catch prints it instead of crashing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PRIVACY_SETTINGS":

                // The consent result goes to ignore, which discards it.
                ConsentHelper.showPrivacyOptions(activity, consentInfo -> ignore(consentInfo));

                break;

            case "ICONPACK":
                context.startActivity(new Intent(context, IconPackActivity.class));
                break;

            case "WALLPAPER":
                context.startActivity(new Intent(context, WallpaperActivity.class));
                break;

            case "PAGER_ANIMATION":
                context.startActivity(new Intent(context, PagerAnimationActivity.class));
                break;
            // Requires the activity given to the constructor to be a SettingActivity; any other
            // type throws ClassCastException here.
            case "GALLERY":
                ((SettingActivity) activity).startCrop();
                break;


            case "WEATHER":

                context.startActivity(new Intent(context, WeatherActivity.class));

                break;


            case "RATE_US":
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lw.computerlauncher")));

                    // Reached only if the store intent started, because an exception jumps
                    // straight to the catch; only then are the rater values 0 and 3 written to
                    // prefs.
                    LauncherUtils.setAppRaterState(0, 3, prefs);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    /**
     * No-op target for the privacy-options callback.
     */
    private static void ignore(ConsentInfo consentInfo) {
    }

    /**
     * Builds a divider row: a ChevronLayout with showLine true holding an icon at index 0 and a
     * label at index 1, the order ItemHolder relies on.
     */
    private LinearLayout createPlainRow() {


        LinearLayout row = new ChevronLayout(context, width, rowHeight, strokeColorHex, tintColorHex, true);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, rowHeight);


        row.setLayoutParams(params1);
        // Right padding is 1.5 times the left: padding 40 gives 40 on the left and 60 on the
        // right.
        row.setPadding(padding, 0, (padding * 3) / 2, 0);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);

        // The icon is a square whose side equals the padding value, tinted at full opacity with
        // the colour the chevron draws at half alpha.
        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(padding, padding);
        icon.setLayoutParams(param3);
        row.addView(icon);
        icon.setColorFilter(Color.parseColor("#" + tintColorHex));


        TextView label = new TextView(context);
        // Weight 1 gives the label whatever width the icon and padding leave.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F);
        label.setLayoutParams(params4);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(padding, 0, 0, 0);
        LauncherUtils.styleLabel(label, 14, textSize, textColorHex, typeface, Typeface.NORMAL);
        row.addView(label);


        return row;
    }

    /**
     * Headers use a plain LinearLayout, so no chevron or line is drawn, and hold only a grey label
     * styled at 13 where item rows pass 14.
     */
    private LinearLayout createHeaderRow() {

        LinearLayout row = new LinearLayout(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (rowHeight * 70) / 100);
        row.setLayoutParams(params1);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.TRANSPARENT);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        label.setPadding(padding, 0, padding, 0);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        label.setLayoutParams(params4);
        label.setGravity(Gravity.START);
        label.setBackgroundColor(Color.TRANSPARENT);

        LauncherUtils.styleLabel(label, 13, textSize, "A9A9A9", typeface, Typeface.NORMAL);


        row.addView(label);


        return row;
    }

    /**
     * Built like createPlainRow but with showLine false, so ChevronLayout draws only the chevron;
     * ArrowItemHolder relies on the same icon-then-label child order.
     */
    private LinearLayout createChevronRow() {


        LinearLayout row = new ChevronLayout(context, width, rowHeight, strokeColorHex, tintColorHex, false);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, rowHeight);


        row.setLayoutParams(params1);
        row.setPadding(padding, 0, (padding * 3) / 2, 0);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);

        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(padding, padding);
        param3.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(param3);
        row.addView(icon);
        icon.setColorFilter(Color.parseColor("#" + tintColorHex));


        TextView label = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F);
        label.setLayoutParams(params4);
        label.setPadding(padding, 0, 0, 0);
        label.setGravity(Gravity.START);
        LauncherUtils.styleLabel(label, 14, textSize, textColorHex, typeface, Typeface.NORMAL);

        row.addView(label);


        return row;
    }

    /**
     * Builds a mailto intent whose body lists version, package, device maker and model, and SDK
     * level, then offers it through a chooser.
     */
    private void sendFeedbackEmail(Context context) {
        try {

            String versionCode = "12.0";
            String packageName = "com.lw.computerlauncher";

            StringBuffer sb;
            // On API 28 and above the body is wrapped in html tags with HTML line breaks; older
            // versions get plain newlines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                sb = new StringBuffer();
                sb.append("<html></br></br></br></br>");

                sb.append("---------------------------------------</br>");
                sb.append("Do not delete the following information. It will help us locate the problem.</br>");
                sb.append("---------------------------------------</br>");
                sb.append("Version Code: " + versionCode + "</br>");
                sb.append("Package Name: " + packageName + "</br>");
                sb.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "</br>");

                int ver = Build.VERSION.SDK_INT;
                sb.append("System Version : " + ver + "</br>" + " </html>");
            } else {
                sb = new StringBuffer();

                sb.append("\n\n\n");

                sb.append("---------------------------------------\n");
                sb.append("Do not delete the following information. It will help us locate the problem.\n");
                sb.append("---------------------------------------\n");
                sb.append("Version Code: " + versionCode + "\n");
                sb.append("Package Name: " + packageName + "\n");
                sb.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "\n");

                int ver = Build.VERSION.SDK_INT;
                sb.append("System Version : " + ver + "\n");
            }

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // The subject joins the feedback string and the app name, and the recipient is passed
            // as a to query parameter after the body rather than in the address part.
            sendIntent.setData(Uri.parse("mailto:" + "?subject=" + context.getResources().getString(R.string.feedback) + ": " + context.getResources().getString(R.string.app_name) + "&body=" + sb.toString() + "&to=support@feedback.example"));


            // resolveActivity returns null when no app handles the mailto intent, and then nothing
            // is shown; any other failure is caught and printed.
            if (context.getPackageManager().resolveActivity(sendIntent, 0) != null) {
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.feedback)));
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
