/*
 * Base menu: draws its background when one is set, and ignores key presses unless a subclass
 * overrides keyPressed.
 */
package game.menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

public class Menu {
    public MenuBackground background;
    public Menu(MenuBackground newBackground){
        background = newBackground;
    }
    public void draw(Graphics2D g){
        if(background != null){
            background.draw(g);
        }
    }
    public void keyPressed(KeyEvent e){
    }
}
