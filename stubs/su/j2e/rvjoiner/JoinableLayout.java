// Stand-in for rv-joiner (not served here): a fixed layout shown as one row of a joined list.
package su.j2e.rvjoiner;

public class JoinableLayout {
    final int layoutResId;

    public JoinableLayout(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
