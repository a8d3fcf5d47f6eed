/*
 * Drives the chat commands through real player chat on the shared test server and checks what each
 * player was sent. The tests cover mutechat, slowchat, staffchat, private messages with reply,
 * social spy, the two message toggles and error replies. Each test joins freshly named players, so
 * messages from other tests never show up.
 */
package me.selravex.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest
{
  @Test
  void mutechatBlocksPlayersWithoutTheBypass()
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    // The admin is op and still gets through: Bob's line is refused, but the staff line reaches
    // him.
    admin.chat("/mutechat");
    bob.chat("muted line");
    admin.chat("staff line");
    admin.chat("/mutechat");
    bob.chat("free line");
    assertFalse(said(admin).contains("muted line"));
    assertTrue(said(bob).contains("The chat is muted."));
    assertTrue(said(bob).contains("staff line"));
    assertTrue(said(admin).contains("free line"));
    // Toggle commands must not be echoed back as chat.
    assertFalse(said(admin).contains("/mutechat"));
  }

  @Test
  void slowchatMakesPlayersWaitTheSpamDelay() throws Exception
  {
    Player admin = op("Admin");
    Player bob = join("Bob");
    admin.chat("/slowchat");
    bob.chat("first");
    bob.chat("second");
    // Sleeps one spam delay plus 100 ms, e.g. 3100 ms for a 3-second delay. The third line
    // therefore falls after the wait, while the second, sent at once, is refused.
    Thread.sleep(Configuration.SPAM_DELAY * 1000 + 100);
    bob.chat("third");
    admin.chat("/slowchat");
    assertTrue(said(admin).contains("first"));
    assertFalse(said(admin).contains("second"));
    assertTrue(said(admin).contains("third"));
    assertTrue(said(bob).contains("Slow chat is on, wait before you chat again."));
  }

  @Test
  void staffchatGoesOnlyToStaff()
  {
    Player admin = op("Admin");
    Player mod = op("Mod");
    Player bob = join("Bob");
    admin.chat("/staffchat");
    admin.chat("ban him");
    admin.chat("/staffchat");
    assertTrue(said(mod).contains("[Staff] " + admin.getName() + ": ban him"));
    assertFalse(said(bob).contains("ban him"));
    assertFalse(said(admin).contains("/staffchat"));
  }

  @Test
  void messageAndReplyWithTheirToggles()
  {
    Player admin = op("Admin");
    Player mod = op("Mod");
    // The mod turns on social spy first so that the spy copy of the admin's message can be
    // checked.
    mod.chat("/socialspy");
    admin.chat("/message " + mod.getName() + " hello there");
    mod.chat("/reply hi back");
    assertTrue(said(mod).contains("(From " + admin.getName() + ") hello there"));
    assertTrue(said(admin).contains("(From " + mod.getName() + ") hi back"));
    assertTrue(said(mod).contains("Social Spy: " + admin.getName() + " to " + mod.getName() + ": hello there"));
    // The mod received one private message and heard exactly one note sound for it.
    assertEquals(Collections.singletonList(Sound.NOTE_PLING), mod.getSounds());

    // Cleared so the check after togglemessagesound sees only the sounds that follow it; the admin
    // already heard the mod's reply.
    admin.getSounds().clear();
    admin.chat("/togglemessagesound");
    mod.chat("/message " + admin.getName() + " quiet");
    assertTrue(admin.getSounds().isEmpty());
    admin.chat("/togglemessages");
    mod.chat("/message " + admin.getName() + " blocked");
    assertFalse(said(admin).contains("blocked"));
    // With messages off, the sender is told and the text is not delivered.
    assertTrue(said(mod).contains(admin.getName() + "'s has private message off."));
  }

  @Test
  void replyWithNoOneAndMessageToOffline()
  {
    Player admin = op("Admin");
    admin.chat("/reply anyone");
    admin.chat("/message Nobody hi");
    assertTrue(said(admin).contains("You have no one to reply to."));
    assertTrue(said(admin).contains("Player is offline."));
  }
}
