/*
 * Declares one callback that receives a Graphics object and a Rectangle.
 */
package unnamed;

public interface Dispatcher {
    void dispatch(Graphics g, Rectangle rect);
}
