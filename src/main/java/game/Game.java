/*
 * Runs the game in a Swing panel: a timer calls actionPerformed every tickTime milliseconds, which
 * runs tick and then repaints through draw. The menu field picks the mode. While a menu is set,
 * tick does nothing and key presses go to the menu. Once startGame clears it, the player and world
 * update each tick and arrow keys steer the player. Drawing layers the world, then the player,
 * then any menu, so a menu can cover a game that is still shown.
 */
package game;

import game.entity.Player;
import game.menu.MainMenu;
import game.menu.Menu;
import game.world.World;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Game extends JPanel implements ActionListener, KeyListener {
    public static final int tickTime = 16;
    public static final float cameraSpeed = 0.1f;
    
    public Menu menu;
    public Player player;
    public World world;
    public Game(){
        setPreferredSize(new Dimension(500, 500));
        setBackground(Color.BLACK);
        menu = new MainMenu(this);
    }
    public static void main(String[] args){
        Game game = new Game();
        JFrame frame = new JFrame("Game");
        frame.add(game);
        // Listening on the frame lets key events sent to the window reach keyPressed and
        // keyReleased.
        frame.addKeyListener(game);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
        // ticks and painting both run on the event thread
        new Timer(tickTime, game).start();
    }
    
    public void startGame(){
        // The player starts at the world centre; setting menu to null last is what switches tick
        // and keyPressed from menu mode to play mode.
        player = new Player(World.width / 2, World.height / 2);
        world = new World(this);
        menu = null;
    }
    public void stopGame(){
        world = null;
    }
    public void tick(){
        if(menu == null){
            player.tick();
            world.tick();
            // the camera moves part of the way towards centring the player
            world.offsetx += (player.x - 250 - world.offsetx) * cameraSpeed;
            // 250 is half the 500-pixel panel, so the target offset puts the player at screen
            // centre; with player.x 1000 and offsetx 700 the target is 750 and offsetx moves to
            // 705.
            world.offsety += (player.y - 250 - world.offsety) * cameraSpeed;
        }
    }
    public void draw(Graphics2D g){
        if(world != null){
            world.draw(g);
            player.draw(g, 2, world.offsetx, world.offsety);
        }
        if(menu != null){
            menu.draw(g);
        }
    }
    
    @Override
    public void actionPerformed(ActionEvent e){
        tick();
        repaint();
    }
    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        draw((Graphics2D)g);
    }
    @Override
    public void keyPressed(KeyEvent e){
        if(menu != null){
            menu.keyPressed(e);
        } else {
            player.steer(e.getKeyCode(), true);
        }
    }
    @Override
    public void keyReleased(KeyEvent e){
        // Releases bypass the menu, so a key let go while a menu shows still clears its steering
        // flag.
        if(player != null){
            player.steer(e.getKeyCode(), false);
        }
    }
    @Override
    public void keyTyped(KeyEvent e){
    }
}
