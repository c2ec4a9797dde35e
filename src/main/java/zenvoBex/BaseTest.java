/*
 * Base class for the UI tests. initialization starts a headless Chrome session, stores it in the
 * shared static driver and logs in with fixed credentials, asserting that the browser lands on
 * home.aspx; tearDown then quits the session after each test. Subclasses must call initialization
 * before they use driver or construct a LoginPage.
 */
package zenvoBex;

import java.time.Duration;

import org.junit.After;
import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class BaseTest {
	/**
	 * The field is static so that every BaseTest instance, including a LoginPage, sees the session
	 * that the last initialization call created.
	 */
	public static WebDriver driver;
	
	private static  final String  APP_URL = "https://staging.portal.example/login-ew.aspx";
	
	private void setChromeDriverProperty() {
		// The driver path must be set before ChromeDriver is constructed; one already given (-Dwebdriver.chrome.driver=...) is kept.
		if (System.getProperty("webdriver.chrome.driver") == null) {
			System.setProperty("webdriver.chrome.driver","C:\\Tools\\SeleniumLib\\chromedriver_win32\\chromedriver.exe");
		}
	}
	
	public void initialization() {				
		setChromeDriverProperty();
		
				
		ChromeOptions chromeOptions = new ChromeOptions();
		chromeOptions.addArguments("--headless", "window-size=1024,768", "--no-sandbox");
		driver = new ChromeDriver(chromeOptions);
		driver.get(APP_URL);
		driver.get(APP_URL);
		driver.findElement(By.id("content_main_TextBoxEmail")).sendKeys("qa.tester@mail.example");
		driver.findElement(By.id("content_main_TextBoxPassword")).sendKeys("PASSWORD_PLACEHOLDER");
		driver.findElement(By.id("content_main_LinkButtonSubmit")).click();
		// Waits up to 10 seconds for the URL to leave the login page, and throws TimeoutException
		// otherwise, so that the URL is read only after the submit has taken effect.
		new WebDriverWait(driver, Duration.ofSeconds(10)).until(ExpectedConditions.not(ExpectedConditions.urlToBe(APP_URL)));
		
		String expectedUrl = driver.getCurrentUrl();
        Assert.assertEquals(expectedUrl, "https://staging.portal.example/home.aspx");
	}
	
	/**
	 * Quits the session that initialization started, also when it or the test failed.
	 */
	@After
	public void tearDown() {
		driver.quit();
	}
}
