/*
 * Shown after the player dies, it darkens the 500x500 view a little more on each draw. After 31
 * frames it stops the game and replaces itself with the main menu.
 */
package game.world;

import game.Game;
import game.menu.MainMenu;
import game.menu.Menu;
import game.menu.MenuBackground;

import java.awt.Color;
import java.awt.Graphics2D;

public class DeathMenu extends Menu {
    public static final int fadeTimeLimit = 30;
    public int fadeTime;
    public Game game;
    public DeathMenu(Game newGame, MenuBackground background){
        super(background);
        
        game = newGame;
    }
    
    @Override
    public void draw(Graphics2D g){
        
        if(fadeTime > fadeTimeLimit){
            game.stopGame();
            game.menu = new MainMenu(game);
        } else {            
            // Alpha is fadeTime * 8, so it peaks at 240 when fadeTime is 30, inside the 0..255
            // range that `Color` accepts.
            g.setColor(new Color(0, 0, 0, fadeTime * 8));
            g.fillRect(0, 0, 500, 500);
            fadeTime++;            
        }
    }
}
