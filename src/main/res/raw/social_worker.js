/* social_worker: injected once per page after the page logs the InjectUnseen marker. It reports the loaded document to the app over the console protocol ("pageDocument:<address>"). */
(function () { if (window.socialWorkerRunning) { return; } window.socialWorkerRunning = true; console.log('pageDocument:' + document.location.href); })();
