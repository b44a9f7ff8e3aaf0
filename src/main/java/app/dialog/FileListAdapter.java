/*
 * Supplies the rows of the file browser's RecyclerView: each row shows a thumbnail, a name, a
 * modification date and a hidden checkbox that marks selection. buildItemLayout builds each row in
 * code, and FileViewHolder finds the views by child index, so the order in which they are added
 * matters. Rows are drawn from names and paths, but the click handlers index
 * FileBrowser.entryPaths and entryNames and edit FileBrowser.selectedPaths, so those static lists
 * must match the adapter's. A tap opens the entry when nothing is selected and toggles selection
 * otherwise; a long press always toggles selection and records the entry's details.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LauncherUtils;
import app.filebrowser.FileBrowser;

import com.lw.computerlauncher.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * Parallel lists: index i of names labels the file at index i of paths, so paths must be at
     * least as long as names.
     */
    private final List<String> names;
    private final List<String> paths;
    private final int screenWidth;
    private final String accentColor;
    private final Typeface typeface;
    private final Context context;
    private final int textSize;
    private final Activity activity;
    /**
     * Replaced by an empty map on every bind and shared by all holders, so it only holds marks
     * made since the latest onBindViewHolder call.
     */
    private SparseArray<Boolean> checkedStates;
    /**
     * One fiftieth of the screen width, which setFileIcon uses for thumbnail padding; for 1080 px
     * it is 21, and 10 for folders, which use half.
     */
    int iconPadding;

    //Constructor
    public FileListAdapter(Context ctx, Activity act, int sw, Typeface tf, int textSize, String ac, List<String> names, List<String> paths) {
        this.activity = act;
        this.screenWidth = sw;
        this.accentColor = ac;
        this.typeface = tf;
        this.textSize = textSize;
        this.context = ctx;
        this.names = names;
        this.paths = paths;
        this.iconPadding = sw / 50;

    }

    /**
     * Child order matters: thumbnail at index 0, text group at 1 and checkbox container at 2, with
     * the checkbox as that container's only child and the name before the date in the text group.
     * FileViewHolder reads the views back by these indices.
     */
    private RelativeLayout buildItemLayout() {
// Calculate padding and item height based on screen width
        int padding = screenWidth / 40;
        // For a 1080 px screen the row is 378 tall and the icon is 216 square; the text group is
        // 162 tall and starts 216 down, just under the icon.
        int textBoxHeight = (screenWidth * 35) / 100;

        // Main container
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, textBoxHeight);
        containerParams.setMargins(padding, padding, padding, padding);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setBackgroundColor(Color.TRANSPARENT);

        // Icon (thumbnail)
        int iconPadding = screenWidth / 50;
        int iconSize = (screenWidth * 20) / 100;

        ImageView thumbnail = new ImageView(context);
        RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        thumbnail.setLayoutParams(thumbParams);
        thumbParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        thumbnail.setBackgroundColor(Color.TRANSPARENT);
        container.addView(thumbnail, 0);

        // LinearLayout for name and date
        LinearLayout textGroup = new LinearLayout(context);
        RelativeLayout.LayoutParams textGroupParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (screenWidth * 15) / 100);
        textGroup.setLayoutParams(textGroupParams);
        textGroup.setOrientation(LinearLayout.VERTICAL);
        textGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        textGroup.setY((screenWidth * 20) / (float) 100);
        container.addView(textGroup, 1);

        // Name TextView
        TextView nameLabel = new TextView(context);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameLabel.setLayoutParams(nameParams);
        nameLabel.setGravity(Gravity.CENTER);
        nameLabel.setPadding(iconPadding, 0, 0, 0);
        LauncherUtils.styleLabel(nameLabel, 14, textSize, "000000", typeface, Typeface.NORMAL);
        // Requests middle truncation of long names, so the start of the name and its extension can
        // both stay visible.
        nameLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textGroup.addView(nameLabel);

        // Date TextView
        TextView dateLabel = new TextView(context);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dateLabel.setLayoutParams(dateParams);
        dateLabel.setGravity(Gravity.CENTER);
        LauncherUtils.styleLabel(dateLabel, 8, textSize, "000000", typeface, Typeface.NORMAL);
        textGroup.addView(dateLabel);

        // Checkbox container
        RelativeLayout checkboxContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams checkboxContainerParams = new RelativeLayout.LayoutParams(
                screenWidth / 8, RelativeLayout.LayoutParams.MATCH_PARENT);
        checkboxContainer.setLayoutParams(checkboxContainerParams);
        checkboxContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(checkboxContainer, 2);

        // Checkbox
        CheckBox fileCheckBox = new CheckBox(context);
        RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        fileCheckBox.setLayoutParams(checkboxParams);
        // Starts hidden and is shown only while the row's entry is selected.
        fileCheckBox.setVisibility(View.INVISIBLE);
        checkboxContainer.addView(fileCheckBox, 0);

        // Neither focusable nor clickable, so taps reach the row and FileViewHolder decides the
        // checked state, instead of the box toggling itself.
        fileCheckBox.setFocusable(false);
        fileCheckBox.setClickable(false);
        fileCheckBox.setGravity(Gravity.END);
        // accentColor is a hex string without the leading #; Color.parseColor throws
        // IllegalArgumentException if the string is malformed.
        fileCheckBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + accentColor)));
        return container;
    }

    // Calculate the sample size for the given options and requested size
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // Decode a bitmap from a file path with sampling
    private Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels; the second
        // pass decodes at the computed sample size and returns null if the file can't be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the long-pressed entry's details to FileBrowser's static fields; fileType receives
     * the full path string.
     */
    private void setSelectedInfo(String path, String name, String size, String date) {
        FileBrowser.fileSize = size;
        FileBrowser.fileName = name;
        FileBrowser.fileType = path;
        FileBrowser.fileDate = date;
    }

    /**
     * The MIME type comes from the text after the last dot; a name with no dot uses the whole
     * name, and an extension the map doesn't know gives a null type. A path that doesn't exist
     * opens nothing.
     */
    private void openFile(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File file = new File(path);
        // The content URI comes from the FileProvider registered under the package name plus
        // .provider; FLAG_GRANT_READ_URI_PERMISSION below lets the chosen app read it.
        Uri uri = FileProvider.getUriForFile(activity, context.getApplicationContext().getPackageName() + ".provider", file);
        if (file.exists()) { //true if the file already exist on the storage path

            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1)));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Open File Using..."));
        }
    }

    // Load a bitmap efficiently in a background thread
    private void loadThumbnailAsync(final ImageView imageView, final String path, final Activity activity) {
        // Decodes on a new thread for each image, so the UI thread isn't blocked, then posts the
        // bitmap back because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeSampledBitmap(path, 100, 100); // Adjust size as needed

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops stale results: if the view was rebound to another path before
                        // decoding ended, setFileIcon has changed the tag and this bitmap is
                        // discarded. A failed decode yields null, which is passed to
                        // setImageBitmap just the same.
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Picks the icon from the path's ending, checked in this order: directory, video, image,
     * audio, pdf, apk or xapk, zip, else unknown. Matching is case-sensitive apart from the listed
     * .JPG, so photo.PNG falls through to the unknown icon. Only images get a real thumbnail; the
     * other drawables are tinted with the accent colour, while folders and images get a
     * transparent filter that leaves their colours unchanged.
     */
    private void setFileIcon(File file, ImageView thumbnail, String path, Activity activity) {
        // The tag is set first, so a thumbnail still loading for this view's previous path sees a
        // mismatch and is dropped.
        thumbnail.setTag(path);
        if (file.isDirectory()) {
            thumbnail.setImageResource(R.drawable.folder_color);
            thumbnail.setPadding(iconPadding / 2, iconPadding / 2, iconPadding / 2, iconPadding / 2);
            thumbnail.setColorFilter(Color.TRANSPARENT);
        } else if (file.toString().endsWith(".3gp") || file.toString().endsWith(".mp4") ||
                file.toString().endsWith(".mov") || file.toString().endsWith(".wmv") ||
                file.toString().endsWith(".flv") || file.toString().endsWith(".avi") ||
                file.toString().endsWith(".avchd") || file.toString().endsWith(".webm") ||
                file.toString().endsWith(".mkv") || file.toString().endsWith(".3gp")) {
            thumbnail.setImageResource(R.drawable.icon_video);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding); // Adjust padding as needed
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor)); // Set the color filter to the active accent color for the video icon
        } else if (file.toString().endsWith(".JPG") || file.toString().endsWith(".jpg") ||
                file.toString().endsWith(".png") || file.toString().endsWith(".jpeg")) {
            thumbnail.setColorFilter(Color.TRANSPARENT);
            thumbnail.setImageResource(R.drawable.ic_image); // Placeholder while the thumbnail loads
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            loadThumbnailAsync(thumbnail, path, activity);

        } else if (file.toString().endsWith(".mp3") || file.toString().endsWith(".wav") ||
                file.toString().endsWith(".m4a") || file.toString().endsWith(".aiff") ||
                file.toString().endsWith(".aac") || file.toString().endsWith(".wma") ||
                file.toString().endsWith(".flac") || file.toString().endsWith(".alac") ||
                file.toString().endsWith(".wma")) {
            thumbnail.setImageResource(R.drawable.music_new);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor));
        } else if (file.toString().endsWith(".pdf")) {
            thumbnail.setImageResource(R.drawable.icon_pdf);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor));
        } else if (file.toString().endsWith(".apk") || file.toString().endsWith(".xapk")) {
            thumbnail.setImageResource(R.drawable.icon_apk);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor));
        } else if (file.toString().endsWith(".zip")) {
            thumbnail.setImageResource(R.drawable.icon_zip);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor));
        } else {
            thumbnail.setImageResource(R.drawable.icon_unknown);
            thumbnail.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            thumbnail.setColorFilter(Color.parseColor("#" + accentColor));
        }

    }

    /**
     * Reads the last-modified time of paths.get(i) and formats it as dd-MM-yyyy / HH:mm in the
     * default time zone; a missing file reports 0, which formats as the epoch.
     */
    public String getFormattedDate(int i) {
        File f = new File(paths.get(i));
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy / HH:mm");
        return df.format(f.lastModified());
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {

        // Resets the marks on every bind, so afterwards checkedStates holds at most this row's
        // entry.
        checkedStates = new SparseArray<>();
        // Guards only against a position outside names; paths is read at the same index.
        if (names == null || position < 0 || position >= names.size()) {
            return;
        }
        File file = new File(paths.get(position));
        setFileIcon(file, holder.thumbnail, paths.get(position), activity);

        holder.nameText.setText(names.get(position));
        holder.dateText.setText(getFormattedDate(position));
        // The click handlers read this tag to index FileBrowser.entryPaths and entryNames.
        holder.itemView.setTag(R.string.TAG_POSITION, position);
        // Cleared first because holders are reused: a recycled row must not keep the previous
        // entry's check.
        holder.checkBox.setChecked(false);
        holder.checkBox.setVisibility(View.INVISIBLE);
        // Selection is matched by file name alone, ignoring case and parent folder, so a selected
        // /a/Photo.jpg also marks a row named photo.jpg from any folder.
        if (FileBrowser.selectedPaths != null && !FileBrowser.selectedPaths.isEmpty()) {
            for (String selectedPath : FileBrowser.selectedPaths) {
                String fileName = selectedPath.substring(selectedPath.lastIndexOf('/') + 1);
                if (names.get(position).equalsIgnoreCase(fileName)) {
                    checkedStates.put(position, true);
                    holder.checkBox.setTag(position);
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
            }
        }
        // Applies the mark just recorded; when nothing matched, the map's default of false leaves
        // the box unchecked.
        holder.checkBox.setChecked(checkedStates.get(position, false));
    }

    @Override
    public FileViewHolder onCreateViewHolder(final ViewGroup p, final int vT) {
        // The view type is ignored, since every row has the same layout.
        RelativeLayout r = buildItemLayout();
        return new FileViewHolder(r);
    }

    private void checkSelectionEmpty() {
        if (FileBrowser.selectedPaths.isEmpty()) {

        }
    }

    /**
     * Holds one row's views and handles its taps; the checkbox's checked state is what the
     * handlers read to tell whether this row is selected.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView thumbnail;
        CheckBox checkBox;
        TextView nameText;
        TextView dateText;
        LinearLayout textContainer;


        //constructor
        FileViewHolder(RelativeLayout p) {
            super(p);

            // These indices follow the order in which buildItemLayout adds the children.
            thumbnail = (ImageView) p.getChildAt(0);
            RelativeLayout r = (RelativeLayout) p.getChildAt(2);
            checkBox = (CheckBox) r.getChildAt(0);
            textContainer = (LinearLayout) p.getChildAt(1);
            nameText = (TextView) textContainer.getChildAt(0);
            dateText = (TextView) textContainer.getChildAt(1);

            p.setOnClickListener(this);
            p.setOnLongClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            //Grab the tag stored with the view from BindView
            int pos = (int) v.getTag(R.string.TAG_POSITION);
            // The file comes from FileBrowser.entryPaths at the bound position, not from the
            // adapter's own paths list.
            File file = new File(FileBrowser.entryPaths.get(pos));

            // With nothing selected, a tap opens a folder or file; once anything is selected, taps
            // toggle selection instead.
            if (FileBrowser.selectedPaths.size() == 0) {
                checkSelectionEmpty();
                if (file.isDirectory()) {
                    FileBrowser.navigateTo(context, activity, file.toString());

                } else if (file.isFile()) {
                    openFile(file.getPath());

                }
            } else {
                // With a single selected path, unticking clears the list outright instead of
                // removing this path by value.
                if (FileBrowser.selectedPaths.size() == 1) {
                    if (checkBox.isChecked() == true) {
                        checkBox.setChecked(false);
                        checkedStates.put(pos, false);
                        FileBrowser.selectedPaths.clear();
                        checkBox.setVisibility(View.INVISIBLE);

                    } else {
                        checkBox.setChecked(true);

                        checkedStates.put(pos, true);
                        FileBrowser.selectedPaths.add(file.toString());
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setTag(pos);

                    }


                } else {

                    // With several paths selected, unticking removes this path by value and
                    // ticking appends it.
                    if (checkBox.isChecked() == true) {
                        checkBox.setChecked(false);
                        checkedStates.put(pos, false);
                        FileBrowser.selectedPaths.remove(file.toString());
                        checkBox.setVisibility(View.INVISIBLE);

                    } else {
                        checkBox.setChecked(true);
                        checkedStates.put(pos, true);
                        FileBrowser.selectedPaths.add(file.toString());
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setTag(pos);
                    }

                }
                checkSelectionEmpty();
            }
        }

        @Override
        public boolean onLongClick(final View v) {// Toggle selection and remember the file's details
            int pos = (int) v.getTag(R.string.TAG_POSITION);
            File file = new File(FileBrowser.entryPaths.get(pos));

            if (checkBox.isChecked()) {
                checkedStates.put(pos, false);
                checkBox.setChecked(false);

                FileBrowser.selectedPaths.remove(file.toString());
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkedStates.put(pos, true);
                checkBox.setChecked(true);

                FileBrowser.selectedPaths.add(file.toString());
                checkBox.setTag(pos);

            }

            // Details are recorded on every long press, including one that deselects, so
            // FileBrowser keeps the size, name and date of the last entry pressed.
            String fileLength = LauncherUtils.formatFileSize(file.length());
            setSelectedInfo(file.toString(), FileBrowser.entryNames.get(pos), fileLength, getFormattedDate(pos));
            // Returning true consumes the long press, so onClick doesn't also fire for it.
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows names alone.
        return names.size();
    }
}
