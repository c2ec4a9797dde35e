/*
 * Logs in through BaseTest and opens home.aspx. The test then reloads the page and asserts that
 * the URL is still home.aspx, so the logged-in session must survive a browser refresh.
 */
package alteTra;

import zenvoBex.BaseTest;
import zenvoBex.LoginPage;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class HomePageLoadTest extends BaseTest{
	LoginPage loginPage;
	
	String homepageUrl = "https://staging.portal.example/home.aspx";
	
	@Before
	public void setUp() {
		initialization();
		loginPage = new LoginPage();	
		driver.get(homepageUrl);
	}
	
	@Test
	public void checkReloadDashBoardPage() {
		driver.navigate().refresh();
		String expectedUrl = driver.getCurrentUrl();
        Assert.assertEquals(expectedUrl, homepageUrl);

        driver.close();
	}
}
