/*
 * Drives the activity's NestedWebView through each stage of a page load, injecting JavaScript,
 * blocking some requests and recording downloadable media in the activity. onPageStarted resets
 * the shared resourceLoadCount, flags image or video URLs for the download menu and, on Messenger
 * or Facebook pages, installs a WebSocket wrapper; onLoadResource then raises that count and
 * re-injects page scripts on every subresource. Those scripts add download and "Watch Live"
 * buttons that report the chosen URL through console.log, prefixed 'DownloadVideo:',
 * 'DownloadImg:' or 'LiveStream:'. onPageFinished applies zoom and cleanup, and for Messenger
 * onLoadResource also calls it early in the load. shouldInterceptRequest answers matching requests
 * with the fixed blockedResponse.
 */
package app.browsing.webview.listeners

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.browsing.webview.NestedWebView
import com.ixvolix.unseenbasic.browsing.webview.WebViewActivity

import java.util.Objects
import java.util.regex.Pattern

/**
 * The activity holds all mutable state this client reads and writes (page type, counters, media
 * URL and name, menu item), so this class keeps no fields of its own beyond the three constructor
 * values; blockedResponse is the single object returned for every request that
 * shouldInterceptRequest decides to block.
 */
class BrowserWebClient (
        private val activity: WebViewActivity,
        private val webView: NestedWebView,
        private val blockedResponse : WebResourceResponse
        ) : WebViewClient() {


    /**
     * Runs once per subresource, so every script below may run many times on one page; the story
     * and post scripts avoid duplicate buttons by first looking for an element with their own
     * button class, while the video scripts rely on the child-node count, e.g. a container with 3
     * children gets a button, then has 4, and fails the "<= 3" test next time.
     */
    override fun onLoadResource(webview: WebView, url: String) {
        // The same shared URL handler also runs in onPageStarted, so each navigation and each
        // resource pass through it.
        WebViewActivity.processUrl(activity, webview, url)
        // Counts resources since the last onPageStarted, which resets it to 0; the Messenger check
        // below reads it after this increment, so the first resource sees 1.
        activity.resourceLoadCount++
        if(activity.scriptInjectionEnabled) {
            // Re-injected on every resource as well as at page start, commit and finish, so the
            // user script must tolerate running repeatedly on the same document.
            webview.loadUrl(activity.injectionScript)
        }

        // On Facebook story pages the script adds one button to the corner control only when the
        // story media container exists and holds no '.stories-download-button' yet; clicking it
        // logs the video src from the element's data-store JSON, or else the src of the second img
        // in the container.
        if(webview.url != null && webview.url!!.contains(".facebook.com/stories/")){

            val showStoriesDownloadBtn = "javascript: " +
                    "var storyContainer = document.querySelector('#story_bucket_viewer_content [data-sigil=\"m-stories-thread-media\"]'); " +
                    "if (storyContainer != null && storyContainer.querySelector('.stories-download-button') === null) { " +
                        "document.getElementById('m-stories-corner-button').append(getStoryButton()); " +
                    "} " +
                    "function getStoryButton() { " +
                        "var storyButton = document.createElement('span'); " +
                        "storyButton.innerHTML = \"" +
                            "<svg class='_1ud0' aria-label='Download' class='_8-yf5' xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' preserveAspectRatio='xMidYMid meet' viewBox='0 0 16 18' width='16' height='18'>" +
                            "<defs><path d='M11.73 7.47C11.59 7.47 10.88 7.47 9.6 7.47C9.6 3.31 9.6 1 9.6 0.53C9.6 0.24 9.36 0 9.07 0C8.85 0 7.15 0 6.93 0C6.64 0 6.4 0.24 6.4 0.53C6.4 1 6.4 3.31 6.4 7.47C5.12 7.47 4.41 7.47 4.27 7.47C4.06 7.47 3.87 7.59 3.78 7.78C3.69 7.97 3.73 8.19 3.87 8.35C4.24 8.78 7.23 12.19 7.6 12.62C7.7 12.74 7.85 12.8 8 12.8C8.15 12.8 8.3 12.74 8.4 12.62C8.77 12.19 11.76 8.78 12.13 8.35C12.27 8.2 12.31 7.97 12.22 7.78C12.13 7.59 11.94 7.47 11.73 7.47Z' id='f1KhEMAX6I'></path>" +
                            "<path d='M13.87 14.94L2.13 14.94L2.13 11.74L0 11.74C0 14.3 0 15.72 0 16C0 16.59 0.48 17.07 1.07 17.07C2.45 17.07 13.55 17.07 14.93 17.07C15.52 17.07 16 16.59 16 16C16 15.72 16 14.3 16 11.74L13.87 11.74L13.87 14.94Z' id='b3985Ri39l'></path></defs>" +
                            "<g><g><g><use xlink:href='#f1KhEMAX6I' fill='#ffffff'></use></g><g><use xlink:href='#b3985Ri39l' fill='#ffffff'></use></g></g></g></svg>" +
                        "\"; " +
                        "storyButton.onclick = function() { getUrl(); }; " +
                        "storyButton.classList.add('stories-download-button'); " +
                        "storyButton.style.position = 'absolute'; " +
                        "storyButton.style.right = '30px'; " +
                        "return storyButton; " +
                    "} " +
                    "function getUrl() { " +
                        "var container = document.querySelector('#story_bucket_viewer_content [data-sigil=\"m-stories-thread-media\"]'); " +
                        "var video = container.querySelector('[data-store*=\"videoID\"]'); " +
                        "if (video !== null) { " +
                            "var url = JSON.parse(video.getAttribute(\"data-store\")).src; " +
                            "console.log('DownloadVideo:' + url); " +
                        "} " +
                        "else { " +
                            "console.log('DownloadImg:' + container.querySelectorAll('img')[1].src); " +
                        "} " +
                    "}"

            // Scripts are sent to the layout's R.id.webView view rather than the callback's
            // webview parameter; both refer to this client's view only if the activity has a
            // single web view.
            activity.findViewById<NestedWebView>(R.id.webView).loadUrl(showStoriesDownloadBtn)
        }

        // Every Instagram page gets the post script below; story pages get the story script first
        // and then the post script too.
        if(webview.url != null && webview.url!!.contains(".instagram.com")) {
            // The story button is appended to the header when a 'section .JkC_e' element exists;
            // on click it logs the first 'video source' src, or the first img src when there is no
            // video.
            if (webview.url!!.contains(".instagram.com/stories/")) {
                val showStoriesDownloadBtn = "javascript: " +
                        "if (document.querySelector('section .JkC_e') != null && document.querySelector('header .stories-download-button') === null) { " +
                             "document.querySelector('header').append(getStoryButton()); " +
                        "} " +
                        "function getStoryButton() { " +
                            "var storyButton = document.createElement('button'); " +
                            "storyButton.innerHTML = \"" +
                                "<svg aria-label='Download' class='_8-yf5' xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' preserveAspectRatio='xMidYMid meet' viewBox='0 0 16 18' width='16' height='18'>" +
                                "<defs><path d='M11.73 7.47C11.59 7.47 10.88 7.47 9.6 7.47C9.6 3.31 9.6 1 9.6 0.53C9.6 0.24 9.36 0 9.07 0C8.85 0 7.15 0 6.93 0C6.64 0 6.4 0.24 6.4 0.53C6.4 1 6.4 3.31 6.4 7.47C5.12 7.47 4.41 7.47 4.27 7.47C4.06 7.47 3.87 7.59 3.78 7.78C3.69 7.97 3.73 8.19 3.87 8.35C4.24 8.78 7.23 12.19 7.6 12.62C7.7 12.74 7.85 12.8 8 12.8C8.15 12.8 8.3 12.74 8.4 12.62C8.77 12.19 11.76 8.78 12.13 8.35C12.27 8.2 12.31 7.97 12.22 7.78C12.13 7.59 11.94 7.47 11.73 7.47Z' id='f1KhEMAX6I'></path>" +
                                "<path d='M13.87 14.94L2.13 14.94L2.13 11.74L0 11.74C0 14.3 0 15.72 0 16C0 16.59 0.48 17.07 1.07 17.07C2.45 17.07 13.55 17.07 14.93 17.07C15.52 17.07 16 16.59 16 16C16 15.72 16 14.3 16 11.74L13.87 11.74L13.87 14.94Z' id='b3985Ri39l'></path></defs>" +
                                "<g><g><g><use xlink:href='#f1KhEMAX6I' fill='#ffffff'></use></g><g><use xlink:href='#b3985Ri39l' fill='#ffffff'></use></g></g></g></svg>" +
                            "\"; " +
                            "storyButton.onclick = function() { getUrl(); }; " +
                            "storyButton.classList.add('stories-download-button'); " +
                            "storyButton.classList.add('wpO6b'); " +
                            "storyButton.style.alignSelf = 'flex-end'; " +
                            "storyButton.style.background = '#6e6e6e'; " +
                            "storyButton.style.borderRadius = '50%'; " +
                            "return storyButton; " +
                        "} " +
                        "function getUrl() { " +
                            "var storyContainer = document.querySelector('section .JkC_e'); " +
                            "var video = storyContainer.querySelector('video source'); " +
                            "if (video !== null) { " +
                                "console.log('DownloadVideo:' + video.src); " +
                            "} else { " +
                                "console.log('DownloadImg:' + storyContainer.querySelector('img').src); " +
                            "} " +
                        "}"

                activity.findViewById<NestedWebView>(R.id.webView).loadUrl(showStoriesDownloadBtn)
            }

            // For each article whose bottom bar matches 'section.ltpMr.Slqrh' and has no
            // '.download-button' yet, a button is inserted before the bar's last child. On click,
            // getUrl picks a list item from 'ul li' using whichChild, the count of preceding
            // siblings of '.Yi5aA.XCodT': with 3 items, index 0 picks item 1 and any other index
            // picks item 2; with 4 items, item 2; with more than 4, item 2 only when there are
            // exactly 10 '.Yi5aA' elements and the index is 7, else item 3. Articles with no list
            // items use '._97aPb'. The chosen element's video src wins over its '.KL4Bh img' src.
            val showPostDownloadBtn = "javascript: " +
                    "var article = document.querySelectorAll('article'); " +
                    "for (var i = 0; i <= article.length - 1; ++i) { " +
                        "var bottomBar = article[i].querySelector('section.ltpMr.Slqrh'); " +
                        "if (bottomBar !== null && bottomBar.querySelector('.download-button') === null) { " +
                            "bottomBar.insertBefore(getDownloadButton(article[i]), bottomBar.lastChild); " +
                        "} " +
                    "} " +
                    "function getDownloadButton(article) { " +
                        "var storyButton = document.createElement('button'); " +
                        "storyButton.innerHTML = \"" +
                            "<svg aria-label='Download' class='_8-yf5' xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' preserveAspectRatio='xMidYMid meet' viewBox='0 0 16 18' width='24' height='24'>" +
                            "<defs><path d='M11.73 7.47C11.59 7.47 10.88 7.47 9.6 7.47C9.6 3.31 9.6 1 9.6 0.53C9.6 0.24 9.36 0 9.07 0C8.85 0 7.15 0 6.93 0C6.64 0 6.4 0.24 6.4 0.53C6.4 1 6.4 3.31 6.4 7.47C5.12 7.47 4.41 7.47 4.27 7.47C4.06 7.47 3.87 7.59 3.78 7.78C3.69 7.97 3.73 8.19 3.87 8.35C4.24 8.78 7.23 12.19 7.6 12.62C7.7 12.74 7.85 12.8 8 12.8C8.15 12.8 8.3 12.74 8.4 12.62C8.77 12.19 11.76 8.78 12.13 8.35C12.27 8.2 12.31 7.97 12.22 7.78C12.13 7.59 11.94 7.47 11.73 7.47Z' id='f1KhEMAX6I'></path>" +
                            "<path d='M13.87 14.94L2.13 14.94L2.13 11.74L0 11.74C0 14.3 0 15.72 0 16C0 16.59 0.48 17.07 1.07 17.07C2.45 17.07 13.55 17.07 14.93 17.07C15.52 17.07 16 16.59 16 16C16 15.72 16 14.3 16 11.74L13.87 11.74L13.87 14.94Z' id='b3985Ri39l'></path></defs>" +
                            "<g><g><g><use xlink:href='#f1KhEMAX6I' fill='#424242'></use></g><g><use xlink:href='#b3985Ri39l' fill='#424242'></use></g></g></g></svg>" +
                        "\"; " +
                        "storyButton.onclick = function() { getUrl(article); }; " +
                        "storyButton.classList.add('download-button'); " +
                        "storyButton.classList.add('wpO6b'); " +
                        "storyButton.style.alignSelf = 'flex-end'; " +
                        "return storyButton; " +
                    "} " +
                    "function getUrl(article) { " +
                        "var columns = article.querySelectorAll('ul li'); " +
                        "var currentElm = null; " +
                        "if (columns.length > 0) { " +
                            "var index = whichChild(article.querySelector('.Yi5aA.XCodT')); " +
                            "if (columns.length == 3) { " +
                                "if (index == 0) { " +
                                    "currentElm = columns[1]; " +
                                "} " +
                                "else { " +
                                    "currentElm = columns[2]; " +
                                "} " +
                            "} " +
                            "else if (columns.length == 4) { " +
                                "currentElm = columns[2]; " +
                            "} " +
                            "else if (columns.length > 4) { " +
                                "if (article.querySelectorAll('.Yi5aA').length == 10) { " +
                                    "if (index == 7) { " +
                                        "currentElm = columns[2]; " +
                                    "} " +
                                    "else { " +
                                        "currentElm = columns[3]; " +
                                    "} " +
                                "} " +
                                "else { " +
                                    "currentElm = columns[3]; " +
                                "} " +
                            "} " +
                        "} " +
                        "else { " +
                            "currentElm = article.querySelector('._97aPb'); " +
                        "} " +
                        "if (currentElm !== null) { " +
                            "var video = currentElm.querySelector('video'); " +
                            "if (video !== null) { " +
                                "console.log('DownloadVideo:' + video.src); " +
                            "} " +
                            "else { " +
                                "console.log('DownloadImg:' + currentElm.querySelector('.KL4Bh img').src); " +
                            "} " +
                        "} " +
                    "} " +
                    "function whichChild(elem) { " +
                        "var i = 0; " +
                        "while ((elem = elem.previousElementSibling) != null) ++i; " +
                        "return i; " +
                    "}"
            // The post script runs after the story script, so on story pages both button sets are
            // considered on every resource.
            activity.findViewById<NestedWebView>(R.id.webView).loadUrl(showPostDownloadBtn)

        }

        // Because the count is raised before this test, resources 1 to 4 and then the 15th, 20th
        // and 50th each rerun the finish-time cleanup, so elements that appear while Messenger is
        // still loading are handled before onPageFinished fires; a page with 12 resources gets
        // exactly four early calls.
        if(activity.pageType == "Messenger" && (activity.resourceLoadCount < 5 || activity.resourceLoadCount == 15 || activity.resourceLoadCount == 20 || activity.resourceLoadCount == 50)){
            // This calls the override in this class directly, so it also re-injects the user
            // script, turns off swipe refresh and appends another style element each time.
            onPageFinished(activity.findViewById<NestedWebView>(R.id.webView), url)

        }

        // These removals repeat on every Messenger resource, so elements added later by the page
        // are removed as they appear.
        if(activity.pageType == "Messenger") {
            // Only the first element with class 'error' is removed per run; if none exists the
            // script stops in the page with an error and the next line's script still runs.
            webview.loadUrl("javascript:document.getElementsByClassName('error')[0].remove();")
            // The class name keeps its leading space, exactly as passed to getElementsByClassName.
            webview.loadUrl("javascript:var panel = document.getElementsByClassName(' _4_j5')[0]; panel.parentNode.removeChild(panel); ")

            // With hideSidePanels, the info panel, the top bar and the second role=region element
            // are also removed each time, along with the attachment shelf.
            if (activity.hideSidePanels) {
                // Each loadUrl is a separate script run, so a missing element stops only the rest
                // of that one script.
                webview.loadUrl("javascript:document.querySelectorAll('div[data-testid=info_panel]')[0].remove();document.getElementById('pagelet_bluebar').remove();")
                // The index [1] picks the second role=region element on the page, not the first.
                webview.loadUrl("javascript:document.querySelectorAll('div[role=region]')[1].remove();document.getElementsByClassName('chatAttachmentShelf')[0].remove();")
            }
        }
        //easy_liv
        activity.findViewById<NestedWebView>(R.id.webView).loadUrl("javascript: var page = document.getElementsByClassName('_2vt6'); var n = page.length - 1; " +
                "for (var i = 0; i <= n; ++i) { " +
                    "var video = page[i].parentElement.parentElement; " +
                    "if (video.childNodes.length <= 3 || video.childNodes.length == 5) { " +
                        "createButton(video); " +
                    "} " +
                "} " +
                "function createButton(video) { " +
                    "var videoUrl = 'https://m.facebook.com/videos/live/m/redirect/' + video.getElementsByClassName('_5r7k _5r7l _592p _2vta _2vtb')[0].getAttribute('data-sigil').replace('touchable AppGrowthCtaButton', ''); " +
                    "var openVideo = document.createElement('button'); " +
                    "openVideo.appendChild(document.createTextNode('Watch Live')); " +
                    "openVideo.setAttribute('onclick', \"console.log('LiveStream:" + "\" + videoUrl + \"" + "');\"); " +
                    "openVideo.classList.add('myButtonStyle'); " +
                    "video.appendChild(openVideo); " +
                "}")
        //easy_vid
        activity.findViewById<NestedWebView>(R.id.webView).loadUrl("javascript: var page = document.getElementsByClassName('_53mw'); var n = page.length - 1; " +
                "for (var i = 0; i <= n; ++i) { " +
                "var video = page[i].parentElement.parentElement.parentElement; " +
                    "if (video.childNodes.length <= 3) { " +
                    "createButton(video); " +
                    "} " +
                "} " +
                "function createButton(video) { " +
                    "var videoUrl = video.innerHTML; " +
                    "videoUrl = videoUrl.substring(videoUrl.indexOf('https'), videoUrl.lastIndexOf('&quot;,&quot;width')).replace(/&amp;/g, '&'); " +
                    "console.log(videoUrl); " +
                    "var videoDownload = document.createElement('button'); " +
                    "videoDownload.appendChild(document.createTextNode('Download')); " +
                    "videoDownload.setAttribute('onclick', \"console.log('DownloadVideo:" + "\" + videoUrl + \"" + "');\"); " +
                    "videoDownload.classList.add('myButtonStyle'); " +
                    "video.appendChild(videoDownload); " +
                "}")
        //Add button style
        activity.findViewById<NestedWebView>(R.id.webView).loadUrl("javascript: " +
                "function addStyleString(str) { var node = document.createElement('style'); node.innerHTML = str; document.body.appendChild(node); } " +
                "addStyleString('.myButtonStyle { background-color: #008CBA; border: none; color: white; padding: 10px 10px 10px 10px; text-align: center; text-decoration: none; display: inline-block; font-size: 10px; border-radius: 12px;}');")


        //Set the show download button to save video with name
        if (url.contains(".mp4", true) && url != activity.imageUrl) {
            // Only a URL different from the stored imageUrl gets here, so repeated loads of the
            // same video do not restart the icon animation or rename the file.
            if (activity.downloadMenuItem != null) {
                // Nothing is recorded when the menu item is null, so the URL stays eligible and is
                // picked up on a later resource once the menu exists.
                activity.downloadMenuItem?.isVisible= true
                // The icon swap and its 1000 ms transition are skipped when no transition drawable
                // has been set, but the URL is still recorded.
                if(activity.downloadIcon != null) {
                    activity.downloadMenuItem?.icon = activity.downloadIcon
                    activity.downloadIcon?.startTransition(1000)
                }

                // The file name comes from the activity's timestamp helper, so a later different
                // video URL replaces both the name and the URL.
                val downloadName = activity.createTimestampFileName(url)
                // imageUrl is also the duplicate check above, so setting it here marks this URL as
                // already handled.
                activity.imageUrl = url
                activity.imageName = downloadName
                // The media type string is what later download code reads; the same "mp4" value is
                // set by onPageStarted for .mp4? pages.
                activity.mediaType = "mp4"
            }
        }

        // The base call gets the activity's layout view rather than the webview argument.
        super.onLoadResource(activity.findViewById(R.id.webView), url)
    }

    /**
     * Called once the new page's content is about to be drawn, before loading finishes, so the
     * Messenger header is collapsed early instead of after onPageFinished.
     */
    override fun onPageCommitVisible(view: WebView, url: String?) {
        if(activity.pageType == "Messenger") {
            // Sets the CSS variable --header-height to 0px on the root element; onPageFinished
            // sets it again.
            view.loadUrl("javascript:document.querySelector(':root').style.setProperty('--header-height', '0px');")
        }
        // Injects the user script at commit too, giving the page a run between start and finish.
        if(activity.scriptInjectionEnabled) {
            view.loadUrl(activity.injectionScript)
        }
        // Calls the base implementation last, after both scripts are queued.
        super.onPageCommitVisible(view, url)
    }

    /**
     * Runs when the main frame finishes and, for Messenger, also from onLoadResource, so
     * everything here must be safe to repeat on the same page.
     */
    override fun onPageFinished(view : WebView, url: String?){
        // The base call comes first here, unlike onPageStarted, where most of the work runs before
        // super.
        super.onPageFinished(view, url)

        // Stops the pull-to-refresh spinner that a swipe may have started.
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutWebView).isRefreshing=false
        // The user script is injected once more after loading ends.
        if(activity.scriptInjectionEnabled) {
            view.loadUrl(activity.injectionScript)
        }

        // The "PC_Facebook" and "Messenger" page types get their own adjustments; any other type
        // only gets the steps above.
        if(activity.pageType == "PC_Facebook")
        {
            // The test uses the raw pixel width of the display, e.g. 480 px gets the fixed 0.6
            // viewport while 720 px does not.
            if(webView.resources.displayMetrics.widthPixels < 500){
                //Lock the page setting
                val setzoom= "javascript:var meta = document.createElement('meta'); " +
                        "meta.setAttribute('name', 'viewport'); " +
                        "meta.setAttribute('content', 'width=device-width, height=device-height, initial-scale=0.6, maximum-scale=0.6, user-scalable=no'); " +
                        "document.getElementsByTagName('head')[0].appendChild(meta);"

                // Appends a new viewport meta element with scale fixed at 0.6 and user zoom
                // disabled; each call adds another.
                view.loadUrl(setzoom)
            }

            // Swipe refresh is turned off for desktop Facebook after every finish, including the
            // first.
            activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutWebView).isEnabled= false

            // With hideSidePanels, the content area loses its class, the stream pagelet is set to
            // 1000px wide and both side columns are removed; a missing id makes the script stop at
            // that step.
            if(activity.hideSidePanels) {
                //Fix the width
                view.loadUrl("javascript:" +
                        "document.getElementById('contentArea').removeAttribute('class');" +
                        "document.getElementById('stream_pagelet').style.width = '1000px';" +
                        "document.getElementById('rightCol').remove();" +
                        "document.getElementById('leftCol').remove();")
            }
        }
        else if (activity.pageType == "Messenger")
        {
            // Messenger also disables swipe refresh, here on every early call from onLoadResource
            // too.
            activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutWebView).isEnabled= false
            // Repeats the header-height rule from onPageCommitVisible, in case the page reset it.
            view.loadUrl("javascript:document.querySelector(':root').style.setProperty('--header-height', '0px');")

            // The same 500 px width rule as for PC_Facebook applies here, with the same fixed 0.6
            // scale.
            if(webView.resources.displayMetrics.widthPixels < 500){
                //Lock the page setting
                val zoom= "javascript:var meta = document.createElement('meta'); " +
                        "meta.setAttribute('name', 'viewport'); " +
                        "meta.setAttribute('content', 'width=device-width, height=device-height, initial-scale=0.6, maximum-scale=0.6, user-scalable=no'); " +
                        "document.getElementsByTagName('head')[0].appendChild(meta);"

                // Because onPageFinished runs several times on Messenger, several viewport meta
                // elements may be appended.
                view.loadUrl(zoom)
            }

            //Delete those pesky elements
            view.loadUrl("javascript:var banner = document.getElementById('outdatedBrowserBanner'); banner.parentNode.removeChild(banner);")
            // Removes the first info panel and the top bar in one script, so if the panel is
            // missing the top bar is not removed by this run.
            view.loadUrl("javascript:var panel = document.querySelectorAll('[data-testid=info_panel]')[0]; panel.parentNode.removeChild(panel); " +
                    "var toppanel = document.getElementById('pagelet_bluebar'); toppanel.parentNode.removeChild(toppanel);")
            // Same removal pattern for the first '_4_j5' element, without the leading space used
            // in onLoadResource.
            view.loadUrl("javascript:var panel2 = document.getElementsByClassName('_4_j5')[0]; panel2.parentNode.removeChild(panel2);")
            // Removes the first element carrying all of these classes; getElementsByClassName
            // matches the classes in any order.
            view.loadUrl("javascript:var rightPanel = document.getElementsByClassName('rq0escxv l9j0dhe7 du4w35lb j83agx80 cbu4d94t pfnyh3mw d2edcug0 hpfvmrgz n5hh3s10 t63ysoy8')[0]; rightPanel.parentNode.removeChild(rightPanel);")

            //Set the css according to the chosen font size
            view.loadUrl("javascript:function addStyleString(str) { " +
                    "var node = document.createElement('style'); " +
                    "node.innerHTML = str; " +
                    "document.body.appendChild(node); " +
                    "} " +
                    "addStyleString('span { font-size: "+activity.fontSize.toDouble()/10+"em; }'); " +
                    "addStyleString('div[role=\"banner\"] { display : none; }');")
        }
    }

    /**
     * A null url throws at the !! below before any other step runs; for a real URL the order is
     * reset, scripts, media detection, base call, activity updates, then redirect handling.
     */
    override fun onPageStarted(view : WebView, url: String?, bitmap: Bitmap?){

        // Shared URL handling runs at page start as well as for every resource.
        WebViewActivity.processUrl(activity, view, url!!)
        // Starts the per-page resource count used by the Messenger re-run schedule in
        // onLoadResource.
        activity.resourceLoadCount=0
        // The download menu is hidden at page start only when script injection is enabled;
        // otherwise it keeps its visibility from the previous page unless a media URL below shows
        // it.
        if(activity.scriptInjectionEnabled) {
            // The user script is first injected here, before the page has loaded.
            view.loadUrl(activity.injectionScript)
            // Hidden at page start so it shows again only once a media URL is found for the new
            // page.
            activity.downloadMenuItem?.isVisible = false
        }

        // Both conditions are plain substring tests, so any URL containing these texts, in the
        // path or query too, gets the WebSocket script.
        if(url.contains("messenger.com") || url.contains("www.facebook.com"))
        {

            // Adds a script element with id "typingScript" only if none exists, and its code
            // replaces window.WebSocket with a Proxy that wraps each new socket's send. Frames
            // shorter than 100 or longer than 1500 bytes pass through unchanged, e.g. a 50-byte
            // frame is sent as is while a 1200-byte frame is decoded and checked. A decoded frame
            // matching the typing patterns is never passed to the real send. One matching the
            // read-watermark patterns has its thread_id rewritten to the c_user cookie value and
            // then goes out; every other frame is sent unchanged.
            val typingScript = "javascript:function runOnPageLoad() { " +

                    "if(document.getElementById(\"typingScript\") != null){ " +
                    "console.log(\"Already running\"); " +
                    "return; " +
                    "} " +

                    "var script = document.createElement(\"script\"); " +
                    "script.id = \"typingScript\"; " +

                    "script.text = '" +

                    "function removeElement() { var elem = document.getElementById(\"typingScript\"); return elem.innerHTML = \"\"; } " +
                    "function runOnScriptLoad () { var elem = document.getElementById(\"typingScript\"); elem.parentNode.removeChild(elem); console.log(\"script Removed\"); } " +
                    "function getCookie(e) { " +
                        "const t = `; \${document.cookie}`, s = t.split(`; \${e}=`); " +
                        "if (2 === s.length) return s.pop().split(\";\").shift() " +
                    "} " +

                    "let sw_typing = !1; " +
                    "c_user = getCookie(\"c_user\"); " +
                    "ds_user_id = getCookie(\"ds_user_id\"); " +
                    "is_messenger_site = !!window.location.href.startsWith(\"https://www.messenger.com/t\"); " +
                    "let settings = { " +
                        "fb_unseen: true, " +
                        "fb_typing: true, " +
                        "mess_unseen: true, " +
                        "mess_typing: true " +
                    "}; " +
                    "debug = true; " +

                    "window.WebSocketProxy = new Proxy(window.WebSocket, { " +

                        "construct: function (e, t) { " +
                            "console.log(\"log0\"); " +
                            "const s = new e(...t); " +
                            "var n = e => { }; " +
                            "const i = e => { console.log(\"log1\"); s.removeEventListener(\"open\", n), s.removeEventListener(\"close\", i) }; " +
                            "console.log(\"log2\"); " +
                            "return s.addEventListener(\"open\", n), s.addEventListener(\"close\", i), s.send = new Proxy(s.send, { " +
                                "apply: function (t, s, n) { " +
                                "console.log(\"log3\"); " +

                                    "let i = new Uint8Array(n[0]); " +
                                    "if (!i || i.length < 100 || 1500 < i.length) return t.apply(s, n); " +
                                    "var r = (new TextDecoder).decode(i); " +
                                    "console.log(\"log4\"); "+

                                    "if (!((is_messenger_site ? settings.mess_typing : settings.fb_typing) " +
                                    "&& r.includes(\\'\"type\":4\\') " +
                                    "&& r.includes(\\'\"label\\\\\":\"3\"\\') " +
                                    "&& r.includes(\"is_typing\"))) " +
                                    "{" +

                                        "console.log(\"log5\"); " +
                                        "console.log((is_messenger_site ? settings.mess_unseen : settings.fb_unseen) " +
                                        "&& r.includes(\\'\\\\\"type\\\\\":3\\') " +
                                        "&& r.includes(\\'\\\\\\\\\"label\\\\\\\\\":\\\\\\\\\"21\\\\\\\\\"\\') " +
                                        "&& r.includes(\"last_read_watermark_ts\")); " +

                                        "if ((is_messenger_site ? settings.mess_unseen : settings.fb_unseen) " +
                                        "&& r.includes(\\'\\\\\"type\\\\\":3\\') " +
                                        "&& r.includes(\\'\\\\\\\\\"label\\\\\\\\\":\\\\\\\\\"21\\\\\\\\\"\\') " +
                                        "&& r.includes(\"last_read_watermark_ts\")) " +
                                        "try {" +
                                            "console.log(\"log6\"); " +
                                            "r = \"\", i.map(e => r += String.fromCharCode(e)); " +
                                            "console.log(\"original: \" + r); " +

                                            "let e = r.replace(/\\\\\\\\\\\\\\\\\\\\\\\\\\\"thread_id\\\\\\\\\\\\\\\\\\\\\\\\\\\"\\:[0-9]+,\\\\\\\\\\\\\\\\\\\\\\\\\\\"last_read/g,`\\\\\\\\\\\\\\\\\\\\\\\\\\\"thread_id\\\\\\\\\\\\\\\\\\\\\\\\\\\":\${c_user},\\\\\\\\\\\\\\\\\\\\\\\\\\\"last_read`); " +

                                            "console.log(\"done\"); " +
                                            "console.log(\"final: \" + e); " +
                                            "return n[0] = new Uint8Array(e.split(\"\").map(e => e.charCodeAt(0))), void t.apply(s, n) " +
                                        "} catch (e) { " +
                                            "console.log(\"catch\"); " +
                                            "return void t.apply(s, n) " +
                                        "} " +
                                        "console.log(\"return\"); " +
                                        "return t.apply(s, n) " +
                                    "} " +
                                "} " +
                            "}), s " +
                        "} " +
                    "}); " +
                    "window.WebSocket = WebSocketProxy; " +
                    "removeElement(); " +
                    "console.log(\"Script loaded\");'; " +

                    "(document.head || document.documentElement).appendChild(script); " +
                    "} " +
                    "runOnPageLoad();"

            // Sockets created before this script runs keep the original WebSocket, since only
            // later constructions go through the Proxy.
            view.loadUrl(typingScript)
        }

        // Both substrings must appear, ignoring case, e.g. ".../t1.0-9/x.jpg?oh=1" qualifies while
        // ".../x.jpg" without a query does not.
        if(url.contains(".jpg?", ignoreCase = true) && url.contains("t1.0", ignoreCase = true)){
            // The zoom settings below are applied to the view and are not reset in this client for
            // later pages.
            activity.findViewById<NestedWebView>(R.id.webView).settings.loadWithOverviewMode = true;
            activity.findViewById<NestedWebView>(R.id.webView).settings.setSupportZoom(true);
            activity.findViewById<NestedWebView>(R.id.webView).settings.builtInZoomControls = true;
            activity.findViewById<NestedWebView>(R.id.webView).settings.displayZoomControls = true;
            // A scale of 0 asks WebView for its default initial scale, which together with
            // overview mode fits the image to the screen.
            activity.findViewById<NestedWebView>(R.id.webView).setInitialScale(0)
            // Sets the default zoom density to FAR on the same settings object.
            activity.findViewById<NestedWebView>(R.id.webView).settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)

            // Unlike onLoadResource there is no comparison with the stored imageUrl here, so every
            // matching page start records its URL again.
            if (activity.downloadMenuItem != null) {
                // Showing the item lets the download action use the URL, name and type stored
                // below.
                activity.downloadMenuItem?.isVisible= true
                // Without a downloadIcon the item is still shown, just with its existing icon.
                if(activity.downloadIcon != null) {
                    activity.downloadMenuItem?.icon = activity.downloadIcon
                    activity.downloadIcon?.startTransition(1000)
                }

                // A fresh timestamped name is made for each matching page start.
                val downloadName = activity.createTimestampFileName(url)
                activity.imageUrl = url
                activity.imageName = downloadName
                // "jpg" marks the stored URL as an image, in contrast with "mp4" for video.
                activity.mediaType = "jpg"
            }
        }
        else if (url.contains(".mp4?", true))
        {
            // Videos get zoom controls but not overview mode or an initial scale.
            activity.findViewById<NestedWebView>(R.id.webView).settings.setSupportZoom(true)
            // Built-in zoom must be on for the on-screen controls in the next line to show.
            activity.findViewById<NestedWebView>(R.id.webView).settings.builtInZoomControls = true
            // The on-screen zoom buttons are shown along with pinch zoom.
            activity.findViewById<NestedWebView>(R.id.webView).settings.displayZoomControls = true

            // Same recording steps as the image branch, with a different media type.
            if (activity.downloadMenuItem != null) {
                // The item was hidden earlier in this method when injection is on, so this shows
                // it again for the video.
                activity.downloadMenuItem?.isVisible= true
                // As in the image branch, the animation needs both the item and the drawable.
                if(activity.downloadIcon != null) {
                    activity.downloadMenuItem?.icon = activity.downloadIcon
                    // The 1000 ms transition plays each time a matching URL starts loading.
                    activity.downloadIcon?.startTransition(1000)
                }
                // Each video page start gets its own timestamped file name.
                val downloadName = activity.createTimestampFileName(url)
                activity.imageUrl = url
                activity.imageName = downloadName
                // onLoadResource sets this same "mp4" value for .mp4 resources.
                activity.mediaType = "mp4"
            }
        }

        // The base implementation is called after the injected scripts and media handling are
        // queued.
        super.onPageStarted(view, url, bitmap)
        // The activity is told the new URL after the base call.
        activity.updateCurrentUrl(url)
        // Site details for the new URL are loaded after the current URL is updated.
        activity.loadWebsiteDetails(url)

        //Warn before loading 0.facebook.com or free.facebook.com
        if (activity.pageType != "False" && (url.contains("0.facebook.com", true) || url.contains("free.facebook.com", true)))
        {
            // Loading stops before the dialog appears, so the page does not open unless the user
            // picks the continue button.
            activity.findViewById<NestedWebView>(R.id.webView).stopLoading()

            // Builds a 24dp alert icon in the accent colour for the dialog title.
            val icon = IconicsDrawable(webView.context)
            // Picks the alert icon from the community icon set.
            icon.icon(CommunityMaterial.Icon.cmd_alert)
            // Tints the icon with the app's accent colour resource.
            icon.colorRes(R.color.accent)
            // Sizes the icon at 24dp.
            icon.sizeDp(24)
            // All dialog text comes from string resources read through the web view's context.
            val builder = MaterialDialog.Builder(webView.context)
            // The title is the app's warning string.
            builder.title(webView.context.resources.getString(R.string.warning))
            // The alert icon built above appears beside the title.
            builder.icon(icon)
            // The body text explains the redirect.
            builder.content(webView.resources.getString(R.string.Redirect_to_free))
            // The continue label marks the positive button.
            builder.positiveText(webView.resources.getString(R.string.Redirect_continue))
            // Choosing continue hands control to ReloadDialogListener with the activity.
            builder.onPositive(ReloadDialogListener(activity))
            // The exit label marks the negative button.
            builder.negativeText(webView.resources.getString(R.string.ExitButton))
            // Choosing exit hands control to FinishActivityListener with the activity.
            builder.onNegative(FinishActivityListener(activity))
            // The dialog is shown from inside the page-start callback.
            builder.show()
        }

        else if (url.contains("youtube.", true) && url.contains("watch?v=", true)) {
            // Remembers the last watch page so the "video.3gp" branch below can recover its video
            // id.
            activity.youtubeUrl = url
        }

        //Open the last YouTube video in the YouTube app, or in the browser if the app is missing
        else if (url.contains("video.3gp", true)) {
            activity.findViewById<NestedWebView>(R.id.webView).stopLoading()
            // getQueryParameter returns null when the stored URL has no "v" parameter, and then
            // nothing is started.
            val youtubeId = Uri.parse(activity.youtubeUrl).getQueryParameter("v")
            // An empty id is skipped as well as a missing one.
            if (youtubeId != "" && youtubeId != null) {
                // The vnd.youtube scheme is tried first.
                var intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:$youtubeId"))
                // When no installed app handles the vnd.youtube scheme, the intent is replaced by
                // a plain web URL for the same id.
                if (intent.resolveActivity(activity.packageManager) == null) {
                    intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=$youtubeId"))
                }
                // Starts whichever intent was chosen.
                activity.startActivity(intent)
            }
        }
    }

    /**
     * WebView calls this off the main thread for every request, so each check below works only on
     * the request and the activity's blocking helper.
     */
    @SuppressLint("NewApi")
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        // The shared block list is checked first for every URL.
        var urlBlocked : Boolean = WebViewActivity.isUrlBlocked(activity, request.url.toString())
        // Any POST to a graphqlbatch URL is blocked, whatever its body.
        var urlMessengerTyping : Boolean = request.url.toString().contains(".facebook.com/api/graphqlbatch/", false) && request.method.equals("POST")
        // The header map may be null, which the next check handles.
        val requestHeaders: Map<String, String>? = request.requestHeaders
        // Objects.equals makes a missing header give false, so only requests whose
        // X-FB-Friendly-Name header is exactly "storiesUpdateSeenStateMutation" match.
        var urlSeenStorie : Boolean = request.url.toString().contains(".facebook.com/api/graphql/", false) && requestHeaders != null && Objects.equals(requestHeaders["X-FB-Friendly-Name"], "storiesUpdateSeenStateMutation")
        // The pattern is compiled on each call and must match the whole URL, e.g.
        // ".../direct_v2/threads/12/items/34/seen/" matches; the unescaped dots also match any
        // character.
        var urlSeenDirect = Pattern.compile(".*i.instagram.com/api/v1/direct_v2/threads/.*/items/.*/seen/.*").matcher(request.url.toString()).matches()

        // Any one of the four conditions is enough to block.
        if (urlBlocked || urlMessengerTyping || urlSeenStorie || urlSeenDirect) {
            // The same response object is returned for every blocked request.
            return blockedResponse
        }
        // Unblocked requests fall through to the base implementation.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * The URL-string form delegates the decision to the activity's shared handler.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) = WebViewActivity.overrideUrlLoading(activity, url)

    /**
     * The request form, marked for API 24, passes the request URL as a string to the same handler,
     * so both forms decide the same way.
     */
    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = WebViewActivity.overrideUrlLoading(activity, request.url.toString())

}
