/*
 * Each test starts from the logged-in headless Chrome session that BaseTest.initialization sets
 * up. It then loads one portal page by URL and asserts that the browser's current URL still equals
 * the requested one, so a redirect elsewhere, such as back to login, fails the test. Each test
 * closes its window itself, and BaseTest.tearDown then quits the session.
 */
package alteTra;

import zenvoBex.BaseTest;
import zenvoBex.LoginPage;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class BlueCrossPagesLoadTest extends BaseTest {

		LoginPage loginPage;
		
		@Before
		public void setUp() {
			initialization();
			// Built only after initialization, because the LoginPage constructor binds its
			// elements to the static driver that initialization has just assigned.
			loginPage = new LoginPage();		
		}
		
		@Test
		public void loginTest() {
			// There is no navigation here: this checks the URL that the login in initialization
			// left the browser on.
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/home.aspx");
	
	        driver.close();
		}	
		
		@Test
		public void openSpotLightPage() {
			driver.get("https://staging.portal.example/spotlight/");
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/spotlight/");
	
	        driver.close();
		}
		
		@Test
		public void openLearnEarnPage() {
			driver.get("https://staging.portal.example/learn-earn/");
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/learn-earn/");
	
	        driver.close();
		}
		@Test
		public void openRemindersPage() {
			driver.get("https://staging.portal.example/learn-earn/");
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/learn-earn/");
	
	        driver.close();
		}
		@Test
		public void openTrackersPage() {
			driver.get("https://staging.portal.example/tools/alcohol-tracker.aspx");
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/tools/alcohol-tracker.aspx");
	
	        driver.close();
		}
		
		@Test
		public void openRewardsPage() {
			driver.get("https://staging.portal.example/my-bids/");
			String expectedUrl = driver.getCurrentUrl();
	        Assert.assertEquals(expectedUrl, "https://staging.portal.example/my-bids/");
	
	        driver.close();
		}
			
}
