package markdown.strike;

import java.util.Collections;
import java.util.Set;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.node.Node;
import org.commonmark.renderer.NodeRenderer;

/**
 * The node renderer that renders all the strike through nodes.
 */
public abstract class StrikethroughNodeRenderer implements NodeRenderer {

    /**
     * Claims only Strikethrough nodes; subclasses must still supply render() for their output
     * format.
     */
    @Override
    public Set<Class<? extends Node>> getNodeTypes() {
        return Collections.singleton(Strikethrough.class);
    }
}
