/*
 * Lists the track points passed in the "track_list" extra in a RecyclerView, titled with the
 * injected title when present. initViews injects the extras, appends an end marker item to the
 * list, and hands the list to a lazily created TrackLineAdapter only when at least one real point
 * exists.
 */
package com.ixvador.lookingfor.ui.activity.friend;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.adapter.TrackLineAdapter;
import com.ixvador.lookingfor.base.BaseActivity;
import com.ixvador.lookingfor.bean.data.PositionData;
import com.ixvador.lookingfor.util.StringUtils;

import java.util.List;

@Route(path = "/lookingfor/track/line")
public class TrackLineActivity
extends BaseActivity {
    String title;
    @BindView(value=R.id.rv_line)
    RecyclerView rvLine;
    private TrackLineAdapter adapter;
    private List<PositionData> positions;

    /**
     * Created on first use, so initViews gets the same adapter instance for setAdapter and
     * setData.
     */
    private TrackLineAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new TrackLineAdapter(this);
        }
        return this.adapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_track_line;
    }

    @Override
    protected void initViews() {
        ARouter.getInstance().inject(this);
        this.positions = (List<PositionData>)this.getIntent().getSerializableExtra("track_list");
        if (this.positions != null) {
            // A PositionData flagged as end is appended after the real points, so the list always
            // closes with this item.
            PositionData endData = new PositionData();
            endData.setEnd(true);
            this.positions.add(endData);
        }
        if (StringUtils.isNotEmpty(this.title)) {
            this.setTitleText(this.title);
        }
        this.rvLine.setLayoutManager(new LinearLayoutManager(this));
        this.rvLine.setAdapter(this.getAdapter());
        // After the end item is added, a size above 1 means at least one real point; with none,
        // the adapter gets no data.
        if (this.positions != null && this.positions.size() > 1) {
            this.getAdapter().setData(this.positions);
        }
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
