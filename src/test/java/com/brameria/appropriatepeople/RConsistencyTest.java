/*
 * Reads the R.java that aapt wrote under target/aapt-r and checks every int id in it against the
 * same field of the compiled R class, found by reflection.
 */
package com.brameria.appropriatepeople;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Every id that aapt gave a packaged resource is the committed R.java's: an unpinned resource would take
 * an id that R.java holds for another one (tools/genpublic.py pins them all).
 */
public class RConsistencyTest {

	@Test
	public void aaptIdsMatchTheCommittedR() throws Exception {
		String aapt = new String(Files.readAllBytes(Paths.get("target/aapt-r/R.java")), "UTF-8");
		// Each nested class ends at a closing brace indented four spaces, and this pattern relies
		// on that layout.
		Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(aapt);
		int checked = 0;
		while (type.find()) {
			// styleable holds arrays and attribute indexes rather than resource ids.
			if (type.group(1).equals("styleable")) {
				continue;
			}
			Matcher field = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
			while (field.find()) {
				String name = type.group(1) + "." + field.group(1);
				Class<?> committed = Class.forName(R.class.getName() + "$" + type.group(1));
				// Integer.decode reads the 0x form; getField throws if the committed R lacks the
				// name, which also fails the test.
				assertEquals(name, Integer.decode(field.group(2)).intValue(), committed.getField(field.group(1)).getInt(null));
				checked++;
			}
		}
		// Requires more than 100 checks, so an empty or misparsed file cannot pass.
		assertEquals(true, checked > 100);
	}
}
