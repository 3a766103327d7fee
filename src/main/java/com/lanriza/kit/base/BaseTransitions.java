package com.lanriza.kit.base;

/**
 * A page shown over a ToolBarActivity's content (see ToolBarActivity's transition slots).
 */
public abstract class BaseTransitions extends BaseFragment {

    /**
     * Stops the page's animations; called when the activity removes it.
     */
    public abstract void end();
}
