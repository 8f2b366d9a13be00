/*
 * Shows a start prompt over the particle background and starts the game on Enter; other keys are
 * ignored.
 */
package game.menu;

import game.Game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

public class MainMenu extends Menu {
    public Game game;
    public MainMenu(Game newGame){
        super(new MenuBackground());
        
        game = newGame;
    }
    
    @Override
    public void draw(Graphics2D g){
        super.draw(g);
        g.setColor(Color.WHITE);
        g.drawString("Press Enter to start", 190, 250);
    }
    @Override
    public void keyPressed(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            // startGame clears game.menu, so this menu stops receiving keys and being drawn.
            game.startGame();
        }
    }
}
