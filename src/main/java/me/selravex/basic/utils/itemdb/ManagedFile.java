/*
 * Makes sure a named file exists in the plugin's data folder, and on first use copies it from the
 * jar resource of the same name. It can then read the file back as lines. The copy adds a newline
 * and then a '#' line with the MD5 of the copied text in hex. A read failure is logged, and an
 * empty list is returned instead.
 */
package me.selravex.basic.utils.itemdb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import me.selravex.basic.BasicPlugin;

import org.bukkit.plugin.java.JavaPlugin;

public class ManagedFile
{
    
    private final transient File file;
    
    public ManagedFile(String filename, JavaPlugin plugin)
    {
        this.file = new File(plugin.getDataFolder(), filename);
        
        // An existing file is left untouched, so edits made on disk survive restarts; only a
        // missing file is copied.
        if(!file.exists())
        {
            try
            {
                // The leading '/' makes the resource path absolute from the jar root, so
                // "items.csv" becomes "/items.csv".
                copyResourceAscii('/' + filename, file);
            }
            catch (IOException ex)
            {
                plugin.getLogger().log(Level.SEVERE, "items.csv has not been loaded", ex);
            }
        }
    }
    
    public File getFile()
    {
        return file;
    }
    
    public static void copyResourceAscii(String resourceName, File file) throws IOException
    {
        try (InputStreamReader in = new InputStreamReader(ManagedFile.class.getResourceAsStream(resourceName), StandardCharsets.UTF_8))
        {
            
            MessageDigest digest = ManagedFile.getDigest();
            try (DigestOutputStream out = new DigestOutputStream(new FileOutputStream(file), digest))
            {
                
                try (OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8))
                {
                    char[] buf = new char[8192];
                    int len;
                    
                    // Copies 8192 characters at a time until read returns -1 at the end of the
                    // stream.
                    while((len = in.read(buf)) >= 0)
                    {
                        writer.write(buf, 0, len);
                    }
                    writer.write("\n");
                    // Flushing pushes the buffered text through the digest stream while hashing is
                    // still on; without it, the text's tail would miss the hash and land after the
                    // checksum.
                    writer.flush();
                    
                    // Store checksum as comment in last line
                    out.on(false);
                    // With the digest turned off, the '#' and the hex checksum are written
                    // straight to the byte stream, so the checksum is not hashed into itself.
                    out.write('#');
                    // BigInteger(1, ...) reads the digest as a positive number, and toString(16)
                    // drops leading zeros, so a digest starting 0x0f,0xab writes "fab..." and can
                    // be shorter than 32 characters.
                    out.write(new BigInteger(1, digest.digest()).toString(16).getBytes(StandardCharsets.UTF_8));
                }
                
            }
        }
    }
    
    /**
     * A missing MD5 provider is rethrown as an IOException, so callers handle only one exception
     * type.
     */
    public static MessageDigest getDigest() throws IOException
    {
        try
        {
            return MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException ex)
        {
            throw new IOException(ex);
        }
    }
    
    public List<String> getLines()
    {
        // Reads the whole file on every call, with no caching, and the lines returned include the
        // final '#' checksum line.
        try (BufferedReader rd = Files.newBufferedReader(Paths.get(this.file.getPath()), StandardCharsets.UTF_8))
        {
            List<String> lines = new ArrayList<>();
            String line;

            while ((line = rd.readLine()) != null)
            {
                lines.add(line);
            }

            return lines;
        }
        catch (IOException ex)
        {
            BasicPlugin.getPlugin().getLogger().log(Level.SEVERE, ex.getMessage(), ex);
        }
        // Reached only after a logged read failure; callers get an empty list instead of an
        // exception.
        return Collections.emptyList();
    }
}
