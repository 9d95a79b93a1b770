/*
 * Serves a captcha picture: it sizes an image from the optional width and height parameters,
 * paints a white field with a gray border and gray specks, then draws four random blue digits. The
 * digit string goes into the HTTP session and the picture is streamed as an uncached JPEG, so a
 * later submission can be checked against the session value.
 */
package com.valdanix.core.controller;

import com.valdanix.core.util.web.SpringmvcUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/system")
public class VerifyCodeController {
    private Logger log = LoggerFactory.getLogger(this.getClass());

    private static final int DEFAULT_VC_WIDTH = 90;
    private static final int DEFAULT_VC_HEIGHT = 20;
    private static final int MAX_VC_WIDTH = 1000;
    private static final int MAX_VC_HEIGHT = 500;

    @RequestMapping(value = "verifycode.jpg")
    public void verifyCode(HttpServletRequest request, HttpServletResponse response) {
        String width = SpringmvcUtil.getParameter("width");
        String height = SpringmvcUtil.getParameter("height");
        int w = DEFAULT_VC_WIDTH;
        int h = DEFAULT_VC_HEIGHT;
        if (StringUtils.isNotEmpty(width)) {
            // Requested sizes are capped: width=1500 gives 1000 and height=800 gives 500.
            w = Math.min(Integer.parseInt(width), MAX_VC_WIDTH);
        }
        if (StringUtils.isNotEmpty(height)) {
            h = Math.min(Integer.parseInt(height), MAX_VC_HEIGHT);
        }
        ServletOutputStream sos = null;
        try {
            BufferedImage buffImg = new BufferedImage(w, h,
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g = buffImg.createGraphics();
            Random random = new SecureRandom();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            Font font = new Font("Times New Roman", Font.BOLD, 20);
            g.setFont(font);
            g.setColor(Color.GRAY);
            // The border is drawn at w-1 and h-1 so its right and bottom edges stay inside the
            // image.
            g.drawRect(0, 0, w - 1, h - 1);
            g.setColor(Color.GRAY);
            // Each of the 50 specks is a line of 0 or 1 pixel in each direction from a random
            // point, so it shows as a tiny dot of noise.
            for (int i = 0; i < 50; i++) {
                int x = random.nextInt(w);
                int y = random.nextInt(h);
                int xl = random.nextInt(2);
                int yl = random.nextInt(2);
                g.drawLine(x, y, x + xl, y + yl);
            }
            char[] numbersAndLettersStore = "0123456789".toCharArray(); // 保存在存你需要的字库，生成随机数便在其中获取
            String randomCode = "";
            for (int i = 0; i < 4; i++) {
                random.nextInt(255);
                random.nextInt(255);
                random.nextInt(255);
                g.setColor(Color.BLUE);
                // The store holds only the ten digits, so the code is always four characters from
                // 0-9.
                String digit = String.valueOf(numbersAndLettersStore[random.nextInt(10)]);
                randomCode += digit;
                // Baselines sit at y=17 and x=16, 31, 46, 61 for the four digits, 15 pixels apart,
                // which fits the default 90 by 20 box and the 20-point font.
                g.drawString(digit, 15 * i + 16, 17);
            }
            HttpSession session = request.getSession();

            // The request may name its own session key, so one session can hold several codes at
            // once; any name not starting with "verifyCode" falls back to the default key.
            String sessionVerifyCode = request.getParameter("verifyCode"); // 自定义的session名称，须以verifyCode开头
            if (!StringUtils.isEmpty(sessionVerifyCode) && sessionVerifyCode.startsWith("verifyCode")) {
                session.setAttribute(sessionVerifyCode, randomCode);
            } else {
                session.setAttribute("verifyCode", randomCode);
            }
            // These headers stop browsers and proxies from reusing an old image, which would not
            // match the code just stored in the session.
            response.setHeader("Pragma", "no-cache");
            response.setHeader("Cache-Control", "no-cache");
            response.setDateHeader("Expires", 0);
            response.setContentType("image/jpeg");
            sos = response.getOutputStream();
            ImageIO.write(buffImg, "jpeg", sos);
        } catch (IOException e) {
            // A failed write is only logged, and the session already holds the new code.
            log.error("生成验证码图片失败");
        } finally {
            // Closing in finally releases the stream whether or not encoding succeeded; a failure
            // to close is logged and swallowed.
            try {
                if (null != sos) {
                    sos.close();
                }
            } catch (IOException e) {
                log.error("关闭验证码图片流失败");
            }
        }

    }

}
