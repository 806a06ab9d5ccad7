// Stand-in for in.myinnos:alphabetsindex-fast-scroll-recycler (not served here): a plain RecyclerView
// without the drawn letter index, which is all the app uses of it (the view type its layouts hold).
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
