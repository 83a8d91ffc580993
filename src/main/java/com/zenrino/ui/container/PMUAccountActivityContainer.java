/*
 * Uses the same behaviour as PMULoginActivityContainer, registered under a different activity id.
 */
package com.zenrino.ui.container;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.ui.IPMUJavaScriptWebActivityContainer;

@ActivityIdTag("AccountActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class PMUAccountActivityContainer extends PMULoginActivityContainer implements IPMUJavaScriptWebActivityContainer {
}
