// Stand-in for rv-joiner (not served here): one RecyclerView adapter that shows the joined parts in order.
package su.j2e.rvjoiner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RvJoiner {
    private final List<Object> parts = new ArrayList<>();
    private final List<int[]> viewTypes = new ArrayList<>(); // {part index, the part's own view type}

    public void add(JoinableAdapter part) {
        parts.add(part);
    }

    public void add(JoinableLayout part) {
        parts.add(part);
    }

    public RecyclerView.Adapter getAdapter() {
        // Unlike rv-joiner, this adapter registers no observer on the part adapters, so their
        // change notifications do not reach the joined list.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                int count = 0;
                for (Object part : parts) {
                    count += part instanceof JoinableAdapter ? ((JoinableAdapter) part).adapter.getItemCount() : 1;
                }
                return count;
            }

            @Override
            public int getItemViewType(int position) {
                int[] at = locate(position);
                int ownType = parts.get(at[0]) instanceof JoinableAdapter
                        ? ((JoinableAdapter) parts.get(at[0])).adapter.getItemViewType(at[1]) : 0;
                for (int i = 0; i < viewTypes.size(); i++) {
                    if (viewTypes.get(i)[0] == at[0] && viewTypes.get(i)[1] == ownType) {
                        return i;
                    }
                }
                viewTypes.add(new int[]{at[0], ownType});
                return viewTypes.size() - 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                int[] type = viewTypes.get(viewType);
                Object part = parts.get(type[0]);
                if (part instanceof JoinableAdapter) {
                    return ((JoinableAdapter) part).adapter.onCreateViewHolder(parent, type[1]);
                }
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(((JoinableLayout) part).layoutResId, parent, false)) {
                };
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int[] at = locate(position);
                if (parts.get(at[0]) instanceof JoinableAdapter) {
                    ((JoinableAdapter) parts.get(at[0])).adapter.onBindViewHolder(holder, at[1]);
                }
            }
        };
    }

    /** The part that shows a joined position, and the position within that part. */
    private int[] locate(int position) {
        for (int i = 0; i < parts.size(); i++) {
            int size = parts.get(i) instanceof JoinableAdapter ? ((JoinableAdapter) parts.get(i)).adapter.getItemCount() : 1;
            if (position < size) {
                return new int[]{i, position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("No part shows position " + position);
    }
}
