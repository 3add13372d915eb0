/*
 * Callback that receives one ElementNode for each visit call.
 */
package unnamed;

public interface ElementVisitor {
    public void visit(ElementNode element);
}
