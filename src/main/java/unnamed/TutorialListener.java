package unnamed;

/**
 * The same callback as OnButtonClickListener, under the name some screens implement.
 */
public interface TutorialListener extends OnButtonClickListener {
}
