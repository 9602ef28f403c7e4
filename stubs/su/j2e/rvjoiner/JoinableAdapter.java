// Stand-in for rv-joiner (not served here): an adapter to be shown as one part of a joined list.
package su.j2e.rvjoiner;

import android.support.v7.widget.RecyclerView;

public class JoinableAdapter {
    final RecyclerView.Adapter adapter;

    public JoinableAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
