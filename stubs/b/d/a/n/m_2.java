package b.d.a.n;

/** com.bumptech.glide.manager.RequestManagerTreeNode. */
public interface m_2 extends com.bumptech.glide.manager.RequestManagerTreeNode {
}
