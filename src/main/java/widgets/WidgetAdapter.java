package widgets;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.HomeLayout;

import com.lw.computerlauncher.R;

import java.util.ArrayList;

/**
 * The home page's widget list (HomeLayout.buildWidgetPanel): one row per stored widget id, shown
 * through HomeLayout.appWidgetHost, then an "Add widget" row that opens the system widget picker
 * (HomeLayout.addWidget).
 */
public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.WidgetHolder> {

    private final Context context;
    private ArrayList<Integer> widgetIds;
    private final int width;

    public WidgetAdapter(Context context, ArrayList<Integer> widgetIds, int width, Activity activity, SharedPreferences prefs) {
        this.context = context;
        this.widgetIds = widgetIds;
        this.width = width;
    }

    /**
     * The caller notifies the adapter after handing over the new list.
     */
    public void setWidgetIds(ArrayList<Integer> widgetIds) {
        this.widgetIds = widgetIds;
    }

    @Override
    public WidgetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WidgetHolder(frame);
    }

    @Override
    public void onBindViewHolder(WidgetHolder holder, int position) {
        holder.frame.removeAllViews();
        if (position == widgetIds.size()) {
            TextView addText = new TextView(context);
            addText.setText(context.getResources().getString(R.string.add_widget));
            addText.setTextColor(Color.WHITE);
            addText.setBackgroundColor(Color.parseColor("#80000000"));
            addText.setGravity(Gravity.CENTER);
            holder.frame.addView(addText, new FrameLayout.LayoutParams(width, width / 6));
            addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLayout.addWidget();
                }
            });
            return;
        }
        int widgetId = widgetIds.get(position);
        // An id whose widget is gone (uninstalled, or never bound) shows nothing.
        AppWidgetProviderInfo info = HomeLayout.appWidgetManager.getAppWidgetInfo(widgetId);
        if (info != null) {
            AppWidgetHostView hostView = HomeLayout.appWidgetHost.createView(context, widgetId, info);
            holder.frame.addView(hostView, new FrameLayout.LayoutParams(width, info.minHeight));
        }
    }

    @Override
    public int getItemCount() {
        return widgetIds.size() + 1;
    }

    static class WidgetHolder extends RecyclerView.ViewHolder {
        final FrameLayout frame;

        WidgetHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }
}
