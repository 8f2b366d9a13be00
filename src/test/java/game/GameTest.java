/*
 * Drives the game without a window through its public methods. frame renders one draw into a 500
 * by 500 image and press feeds a synthetic key press, so tests step tick by tick and check pixels
 * and fields. The cases cover the menu backdrop, colouring by type, orbiting, death and return to
 * the menu, separation and movement limits.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.entity.Organism;
import game.entity.OrganismAi;
import game.entity.Player;
import game.menu.MainMenu;
import game.world.DeathMenu;
import game.world.World;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GameTest {
    static BufferedImage frame(Game game){
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        game.draw(image.createGraphics());
        return image;
    }
    static void press(Game game, int keyCode){
        // Only the key code matters to the game; the timestamp and modifiers are zero.
        game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }
    // a game with the camera on the player and no organisms yet: new ones spawn out of view, far from the player
    static Game started(){
        Game game = new Game();
        press(game, KeyEvent.VK_ENTER);
        // Centring the camera puts the player's centre at pixel (250, 250).
        game.world.offsetx = game.player.x - 250;
        game.world.offsety = game.player.y - 250;
        game.world.organisms.clear();
        return game;
    }
    
    /**
     * After 30 menu ticks, over 500 pixels must show blue exceeding red by more than 40 on the
     * black backdrop.
     */
    @Test
    void startsOnTheMainMenuOverDriftingParticles(){
        Game game = new Game();
        assertTrue(game.menu instanceof MainMenu);
        BufferedImage image = null;
        for(int i = 0; i < 30; i++){
            game.tick();
            image = frame(game);
        }
        int blue = 0;
        for(int x = 0; x < 500; x++){
            for(int y = 0; y < 500; y++){
                Color color = new Color(image.getRGB(x, y));
                if(color.getBlue() > color.getRed() + 40){
                    blue++;
                }
            }
        }
        assertTrue(blue > 500, "blue particle pixels: " + blue);
    }
    
    /**
     * A new world holds 100 organisms. With the camera centred, organisms 100 pixels left, right
     * and below land at (150, 250), (350, 250) and (250, 350): smaller type is colour 1, same type
     * colour 2, larger type colour 0.
     */
    @Test
    void enterStartsAWorldColouredByHowItsOrganismsCompareToThePlayer(){
        Game game = new Game();
        press(game, KeyEvent.VK_ENTER);
        assertNull(game.menu);
        assertEquals(100, game.world.organisms.size());
        
        Player player = game.player;
        game.world.organisms.clear();
        game.world.organisms.add(new Organism(player.x - 100, player.y, player.type - 1));
        game.world.organisms.add(new Organism(player.x + 100, player.y, player.type));
        game.world.organisms.add(new Organism(player.x, player.y + 100, player.type + 1));
        game.world.offsetx = player.x - 250;
        game.world.offsety = player.y - 250;
        BufferedImage image = frame(game);
        assertEquals(Organism.colors[1].getRGB(), image.getRGB(150, 250));
        assertEquals(Organism.colors[2].getRGB(), image.getRGB(350, 250));
        assertEquals(Organism.colors[0].getRGB(), image.getRGB(250, 350));
        assertEquals(Organism.colors[2].getRGB(), image.getRGB(250, 250));
    }
    
    /**
     * Prey 20 pixels right of the player must be caught within 30 ticks; the single tick before
     * checks the world refills to 100 + type * 20, which is 120 for the type 1 player.
     */
    @Test
    void smallerOrganismsArePulledInAndOrbitTheSteeredPlayer(){
        Game game = started();
        Player player = game.player;
        Organism prey = new OrganismAi(player.x + 20, player.y, 0);
        game.world.organisms.add(prey);
        game.tick();
        assertEquals(100 + player.type * 20, game.world.organisms.size());
        for(int i = 0; i < 30 && !player.orbiting.contains(prey); i++){
            game.tick();
        }
        assertTrue(player.orbiting.contains(prey));
        
        float startx = player.x;
        float cameraStartx = game.world.offsetx;
        press(game, KeyEvent.VK_RIGHT);
        double angle = Math.atan2(prey.y - player.y, prey.x - player.x);
        // Thirty ticks at 0.05 radians turn the prey about 1.5 radians, above the 0.5 checked,
        // while its distance stays 10 + 5 - 1 = 14, under the 15 that touching needs.
        for(int i = 0; i < 30; i++){
            game.tick();
            assertTrue(player.distanceTo(prey) < player.size / 2 + prey.size / 2);
        }
        assertTrue(player.x > startx + 30);
        assertTrue(game.world.offsetx > cameraStartx);
        assertTrue(Math.abs(Math.atan2(prey.y - player.y, prey.x - player.x) - angle) > 0.5);
        assertEquals(Organism.colors[2].getRGB(), frame(game).getRGB((int)(prey.x - game.world.offsetx), (int)(prey.y - game.world.offsety)));
    }
    
    /**
     * A type 2 organism overlapping the player must bring a DeathMenu after one tick. The loop
     * then counts ticks until the main menu returns, expecting fadeTimeLimit + 2 with the world
     * gone, and Enter starts over with a new Player.
     */
    @Test
    void touchingALargerOrganismFadesToBlackThenBringsBackTheMainMenu(){
        Game game = started();
        Player player = game.player;
        game.world.organisms.add(new OrganismAi(player.x + player.size / 2, player.y, player.type + 1));
        game.tick();
        assertTrue(game.menu instanceof DeathMenu);
        
        int frames = 0;
        while(!(game.menu instanceof MainMenu) && frames < 100){
            game.tick();
            frame(game);
            frames++;
        }
        assertEquals(DeathMenu.fadeTimeLimit + 2, frames);
        assertNull(game.world);
        
        press(game, KeyEvent.VK_ENTER);
        assertNull(game.menu);
        assertNotSame(player, game.player);
    }
    
    /**
     * Plain organisms have no wander, so only the game's tick can move these two, whose 10-pixel
     * bodies overlap by 5, more than 5 apart in 10 ticks.
     */
    @Test
    void overlappingOrganismsPushApart(){
        Game game = started();
        Organism upper = new Organism(game.player.x, game.player.y + 150, 0);
        Organism lower = new Organism(game.player.x, game.player.y + 155, 0);
        game.world.organisms.add(upper);
        game.world.organisms.add(lower);
        for(int i = 0; i < 10; i++){
            game.tick();
        }
        assertTrue(lower.y - upper.y > 5, "apart by " + (lower.y - upper.y));
    }
    
    /**
     * From x = width - 1 with dx = 10 the next x would be width + 9 and clamps to width; y = 1
     * with dy = -10 clamps to 0; friction leaves 9.5 and -9.5.
     */
    @Test
    void organismsSlowDownAndStayInsideTheWorld(){
        Organism organism = new Organism(World.width - 1, 1, 0);
        organism.dx = 10;
        organism.dy = -10;
        organism.tick();
        assertEquals(World.width, organism.x);
        assertEquals(0, organism.y);
        assertTrue(organism.dx < 10 && organism.dy > -10);
    }
}
