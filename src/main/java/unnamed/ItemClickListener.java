package unnamed;

/**
 * The same callback as OnItemClickListener, under the name some screens implement.
 */
public interface ItemClickListener extends OnItemClickListener {
}
